package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's "done" in the setup screen's email field: does what the Finish button does.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final SetupSyncFragment fragment;

    public EditorActionHandler(SetupSyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (actionId != 6) {
            return false;
        }
        new SettingsClickListener(fragment, 2).onClick(v);
        return true;
    }
}
