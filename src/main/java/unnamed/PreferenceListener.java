package unnamed;

import android.widget.CompoundButton;

/**
 * The notification settings' switches (kind 3: show the status notification): stored, and the
 * service told (event 84) to show or drop its notification.
 */
public final class PreferenceListener implements CompoundButton.OnCheckedChangeListener {
    public final StateModel owner;
    public final int kind;

    public PreferenceListener(StateModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppPrefs.putBoolean("showNotifications", isChecked);
        Analytics.getInstance().post(84);
    }
}
