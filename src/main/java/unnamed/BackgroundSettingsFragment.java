/*
 * Builds the rows of a settings list: a header, an autostart switch, a battery-limit switch and a
 * deep-sleep switch. Each row's state and summary are read from AppPrefs when buildItems runs.
 * Toggles are handled by ToggleListener and dialogs by SettingsDialogOpener, both created with
 * this fragment and an int that tells the rows apart. The battery and deep-sleep rows are also
 * kept in fields.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import java.util.ArrayList;

public final class BackgroundSettingsFragment extends SettingsListFragment {

    public static final String TAG = CoroutineUtils.localize("BackgroundPreferencesFragment");

    /**
     * Assigned on each buildItems call and null before the first; they point at the same objects
     * placed in the returned list.
     */
    public SwitchHolder backgroundPref;
    public SwitchHolder limitPref;

    @Override
    public final int getTitleRes() {
        return R.string.pref_categ_general;
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    @Override
    public final ArrayList buildItems() {
        ArrayList options = new ArrayList<>();
        HeaderItem header = new HeaderItem(0, 1);
        options.add(header);
        boolean autostart = AppPrefs.prefs.getBoolean("autostart", false);
        ToggleListener autostartListener = new ToggleListener(this, 0);
        SwitchPreferenceItem autostartItem = new SwitchPreferenceItem(
            R.string.use_autostart,
            R.string.use_autostart_desc,
            false,
            autostart,
            autostartListener
        );
        options.add(autostartItem);
        // The summary embeds the battery limit as decimal text, so a limit of 20 appears as "20";
        // it shows the value as of this build only.
        String limitSummary = getStringFormatted(R.string.battery_option_description, Integer.toString(AppPrefs.getBatteryLimit()));
        boolean batEnabled = AppPrefs.isBatteryLimitEnabled();
        IndexedCallback summaryCallback = new IndexedCallback(7);
        SettingsDialogOpener limitDialogOpener = new SettingsDialogOpener(this, 0);
        SwitchHolder limitItem = new SwitchHolder(
            R.string.tb_battery_saver,
            limitSummary,
            false,
            batEnabled,
            summaryCallback,
            limitDialogOpener
        );
        limitPref = limitItem;
        options.add(limitItem);
        // isDeepSleepEnabled is read twice, once for the on/off summary and once for the switch
        // state, both as of this build.
        String deepSleepSummary = getString(AppPrefs.isDeepSleepEnabled() ? R.string.on : R.string.off);
        boolean deepSleepEnabled = AppPrefs.isDeepSleepEnabled();
        ToggleListener deepSleepListener = new ToggleListener(this, 1);
        SettingsDialogOpener deepSleepDialogOpener = new SettingsDialogOpener(this, 1);
        backgroundPref = new SwitchHolder(
            R.string.tb_deep_sleep,
            deepSleepSummary,
            true,
            deepSleepEnabled,
            deepSleepListener,
            deepSleepDialogOpener
        );
        options.add(backgroundPref);
        return options;
    }
}
