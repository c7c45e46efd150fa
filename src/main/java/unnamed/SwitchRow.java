package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralvovio.syncbase.ui.common.SyncSwitch;

/** A built row with a title, a summary under it and a switch at the end. */
public final class SwitchRow {
    public View root;
    public TextView title;
    public TextView summary;
    public SyncSwitch toggle;
}
