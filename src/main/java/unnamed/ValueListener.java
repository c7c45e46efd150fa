package unnamed;

import android.widget.CompoundButton;

/**
 * A settings switch that only stores its value (kind 8: the status notification's high priority,
 * after which the service rebuilds its notification, event 84).
 */
public final class ValueListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public ValueListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppPrefs.putBoolean("notification_high_priority", isChecked);
        Analytics.getInstance().post(84);
    }
}
