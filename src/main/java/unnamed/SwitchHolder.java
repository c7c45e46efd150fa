package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * A switch row whose summary tells the current setting, and whose row opens that setting's dialog
 * (opener) while the switch turns it on or off.
 */
public final class SwitchHolder extends SwitchPreferenceItem {
    public final View.OnClickListener opener;

    public SwitchHolder(int titleRes, String summary, boolean ripple, boolean checked, CompoundButton.OnCheckedChangeListener listener, View.OnClickListener opener) {
        super(titleRes, 0, ripple, checked, listener);
        this.summary = summary;
        this.opener = opener;
    }

    @Override
    public final View.OnClickListener rowClickListener() {
        return opener != null ? opener : new ClickListener(this, 26);
    }

    @Override
    public final boolean interceptTouches() {
        return false;
    }
}
