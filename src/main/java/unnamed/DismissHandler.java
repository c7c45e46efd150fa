/*
 * Refreshes a BackgroundSettingsFragment preference from AppPrefs once a settings dialog closes,
 * so the row shows any value the dialog changed. Kind 0 updates the deep-sleep summary. Any other
 * kind updates the battery-limit summary and its on/off state.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.DialogInterface;

import com.ralvovio.syncbase.ui.common.SyncSwitch;

public final class DismissHandler implements DialogInterface.OnDismissListener
{
    public final BackgroundSettingsFragment host;
    public final int kind;
    
    public DismissHandler(final BackgroundSettingsFragment host, final int kind) {
        this.kind = kind;
        this.host = host;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final BackgroundSettingsFragment host = this.host;
        switch (this.kind) {
            default: {
                // The current battery limit is inserted as a decimal string into the
                // battery_option_description format.
                host.limitPref.setSummary(host.getString(R.string.battery_option_description, Integer.toString(AppPrefs.getBatteryLimit())));
                final SwitchPreferenceItem limitPref = host.limitPref;
                final boolean batteryLimitEnabled = AppPrefs.isBatteryLimitEnabled();
                // The stored checked flag is updated even when no switch view exists. The view is
                // touched only when it is non-null.
                limitPref.checked = batteryLimitEnabled;
                final SyncSwitch switchView = limitPref.switchView;
                if (switchView != null) {
                    switchView.setChecked(batteryLimitEnabled, false);
                }
                return;
            }
            case 0: {
                host.backgroundPref.setSummary(host.getString(AppPrefs.isDeepSleepEnabled() ? R.string.on : R.string.off));
                return;
            }
        }
    }
}
