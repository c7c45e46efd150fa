package unnamed;

import android.widget.CompoundButton;

/**
 * The advanced settings' switches, by kind: 0 the app's own video player, 1 the core's debug logs
 * (switched at once), 2 the power-user mode (stored as its opposite, simple_mode), 3 advanced
 * search, 4 full file names, 5 hidden files, 6 gallery updates. Each is stored under the key its
 * readers use.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public SwitchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                AppPrefs.putBoolean("use_internal_video_player", isChecked);
                return;
            case 1:
                AppPrefs.putBoolean("debug_core_logs", isChecked);
                Logger.debugCoreLogs = isChecked;
                if (isChecked) {
                    CoreLogging.instance.enable();
                } else {
                    CoreLogging.instance.disable();
                }
                return;
            case 2:
                AppPrefs.putBoolean("simple_mode", !isChecked);
                return;
            case 3:
                AppPrefs.putBoolean("advanced_search", isChecked);
                return;
            case 4:
                AppPrefs.putBoolean("show_full_names", isChecked);
                return;
            case 5:
                AppPrefs.putBoolean("hidded_files", isChecked);
                return;
            default:
                AppPrefs.putBoolean("update_gallery", isChecked);
                return;
        }
    }
}
