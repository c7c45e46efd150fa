package unnamed;

import android.widget.CompoundButton;

/**
 * The one-time-link switch of ShareOptionsFragment (kind 9): stores its state as
 * "so_is_one_time_link", which the next share link reads.
 */
public final class ShareSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public ShareSwitchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.putBoolean("so_is_one_time_link", isChecked);
    }
}
