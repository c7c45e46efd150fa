/*
 * Switch listener for a background-settings screen. Mode 0 stores the autostart preference and,
 * when it is switched on for a listed set of manufacturers, shows a dialog asking for autostart
 * permission. Any other mode stores the deep-sleep preference and updates the matching preference
 * summary.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final BackgroundSettingsFragment owner;
    public final int mode;

    public ToggleListener(BackgroundSettingsFragment backgroundSettingsFragment, int i) {
        this.mode = i;
        this.owner = backgroundSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                AppPrefs.putBoolean("autostart", isChecked);
                if (isChecked) {
                    Context context = compoundButton.getContext();
                    // Locale.ROOT keeps the lowercase comparison independent of the device
                    // language.
                    String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
                    if (manufacturer.equals("xiaomi") || manufacturer.equals("oppo") || manufacturer.equals("vivo") || manufacturer.equals("letv") || manufacturer.equals("honor")) {
                        Intent intent = new Intent();
                        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
                        builder.setTitle(R.string.sync_needs_autostart_permissions_title);
                        builder.setMessage(R.string.sync_needs_autostart_permissions_desc);
                        // The positive button carries the cancel label and the negative one
                        // carries allow. The allow handler receives the manufacturer, an empty
                        // Intent and the switch's context.
                        builder.setPositiveButton(R.string.cancel, new NoopListener(3));
                        builder.setNegativeButton(R.string.allow, new AddFolderListener(manufacturer, intent, context));
                        builder.show();
                    }
                }
                return;
            default:
                AppPrefs.putBoolean("settingsDeepSleep", isChecked);
                BackgroundSettingsFragment settingsFragment = owner;
                SwitchHolder backgroundPref = settingsFragment.backgroundPref;
                // The summary shows the new checked state as on or off.
                backgroundPref.setSummary(settingsFragment.getString(isChecked ? R.string.on : R.string.off));
        }
    }
}
