/*
 * Opens one of two settings dialogs for a BackgroundSettingsFragment, chosen by mode: 0 gives the
 * battery limit dialog and any other value the deep-sleep dialog. Each branch inflates a layout,
 * fills its controls from AppPrefs, and wires listeners so that dependent controls are enabled in
 * step. It then shows an AlertDialog that cannot be cancelled; the OK listener receives the
 * controls, Cancel has no listener, and a DismissHandler with a matching index is attached.
 */
package unnamed;

import com.ralvovio.sync.R;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public final class SettingsDialogOpener implements View.OnClickListener {
    public final int mode;
    public final BackgroundSettingsFragment owner;

    public SettingsDialogOpener(BackgroundSettingsFragment backgroundSettingsFragment, int i) {
        this.mode = i;
        this.owner = backgroundSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BackgroundSettingsFragment backgroundSettingsFragment = this.owner;
                View linearLayout = View.inflate(backgroundSettingsFragment.activity, R.layout.battery_dialog, null);
                // The seek bar starts at the stored limit and is enabled only when the limit is
                // on; the checkbox listener toggles it afterwards.
                int batteryLimit = AppPrefs.getBatteryLimit();
                boolean isBatteryLimitEnabled = AppPrefs.isBatteryLimitEnabled();
                TextView textView = (TextView) linearLayout.findViewById(R.id.message);
                SeekBar seekBar = (SeekBar) linearLayout.findViewById(R.id.seekBar);
                CheckBox checkBox = (CheckBox) linearLayout.findViewById(R.id.checkbox);
                seekBar.setProgress(batteryLimit);
                seekBar.setEnabled(isBatteryLimitEnabled);
                seekBar.setOnSeekBarChangeListener(new BatteryLimitSeekBarListener(backgroundSettingsFragment, textView));
                checkBox.setChecked(isBatteryLimitEnabled);
                // The limit is formatted into the message, e.g. 20 gives tb_settings_battery_less
                // with 20. The seek bar listener holds the same text view so it can rewrite it.
                textView.setText(backgroundSettingsFragment.getStringFormatted(com.ralvovio.syncbase.R.string.tb_settings_battery_less, Integer.valueOf(batteryLimit)));
                checkBox.setOnClickListener(new SeekBarEnableListener(checkBox, seekBar));
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(backgroundSettingsFragment.activity);
                dialogBuilder.setTitle(com.ralvovio.syncbase.R.string.tb_battery_saver);
                dialogBuilder.setView(linearLayout);
                // The back key and outside taps do not close the dialog; only its buttons do.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(com.ralvovio.syncbase.R.string.ok, new LanguageSelectListener(checkBox, seekBar));
                dialogBuilder.setNegativeButton(com.ralvovio.syncbase.R.string.cancel, null);
                dialogBuilder.setOnDismissListener(new DismissHandler(backgroundSettingsFragment, 1));
                dialogBuilder.show();
                return;
            }
            default: {
                BackgroundSettingsFragment backgroundSettingsFragment2 = this.owner;
                View linearLayout2 = View.inflate(backgroundSettingsFragment2.activity, R.layout.deep_sleep_dialog, null);
                // Interval in minutes, defaulting to 30 when it was never stored.
                int i = AppPrefs.prefs.getInt("checkInterval", 30);
                IntervalItem[] values = IntervalItem.values();
                int length = values.length;
                int i2 = 0;
                IntervalItem chargingInterval;
                IntervalItem checkInterval;
                // Linear search for the IntervalItem whose minutes equal the stored value, falling
                // back to IntervalItem.Default; a stored 45 with no matching item gives Default.
                // chargingInterval is also set to Default here, so the second search starts from
                // it.
                while (true) {
                    chargingInterval = IntervalItem.Default;
                    if (i2 >= length) {
                        checkInterval = chargingInterval;
                        break;
                    }
                    checkInterval = values[i2];
                    if (checkInterval.minutes == i) {
                        break;
                    }
                    i2++;
                }
                boolean isDeepSleepEnabled = AppPrefs.isDeepSleepEnabled();
                int i3 = AppPrefs.prefs.getInt("syncWhenChargingCheckInterval", 30);
                // Same matching for the charging interval, e.g. a stored 30 picks the item with 30
                // minutes if one exists, else Default stays.
                for (IntervalItem intervalItem : IntervalItem.values()) {
                    if (intervalItem.minutes == i3) {
                        chargingInterval = intervalItem;
                        break;
                    }
                }
                boolean z2 = AppPrefs.prefs.getBoolean("settingsEnableSleepWhenCharging", false);
                TextView textView2 = (TextView) linearLayout2.findViewById(R.id.message);
                TextView textView3 = (TextView) linearLayout2.findViewById(R.id.charging_interval_description);
                Spinner spinner = (Spinner) linearLayout2.findViewById(R.id.sleep_check_interval_spinner);
                CheckBox checkBox2 = (CheckBox) linearLayout2.findViewById(R.id.checkbox);
                Spinner spinner2 = (Spinner) linearLayout2.findViewById(R.id.charging_check_interval_spinner);
                CheckBox checkBox3 = (CheckBox) linearLayout2.findViewById(R.id.charging_check);
                // The two spinners list different items: getItems(false) for the sleep check and
                // getItems(true) for the charging check.
                ArrayAdapter arrayAdapter = new ArrayAdapter<>(backgroundSettingsFragment2.activity, android.R.layout.simple_spinner_item, IntervalItem.getItems(false));
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(arrayAdapter);
                // The selection is found by item in the adapter's list, so it depends on the
                // chosen item being in that list.
                spinner.setSelection(arrayAdapter.getPosition(checkInterval));
                ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(backgroundSettingsFragment2.activity, android.R.layout.simple_spinner_item, IntervalItem.getItems(true));
                arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(arrayAdapter2);
                spinner2.setSelection(arrayAdapter2.getPosition(chargingInterval));
                spinner.setOnItemSelectedListener(new IntervalSelectedListener(backgroundSettingsFragment2, textView2, 0));
                spinner2.setOnItemSelectedListener(new IntervalSelectedListener(backgroundSettingsFragment2, textView3, 1));
                checkBox2.setChecked(isDeepSleepEnabled);
                checkBox3.setChecked(z2);
                // Never gets a fixed message, and any other interval is formatted in; the charging
                // text below does the same, with Always as its fixed case.
                textView2.setText(checkInterval == IntervalItem.Never ? backgroundSettingsFragment2.getStringOrEmpty(com.ralvovio.syncbase.R.string.check_interval_never_message) : backgroundSettingsFragment2.getStringFormatted(com.ralvovio.syncbase.R.string.check_interval_format_message, checkInterval));
                textView3.setText(chargingInterval == IntervalItem.Always ? backgroundSettingsFragment2.getStringOrEmpty(com.ralvovio.syncbase.R.string.check_interval_always_message) : backgroundSettingsFragment2.getStringFormatted(com.ralvovio.syncbase.R.string.check_interval_format_message_charging, chargingInterval));
                // The deep-sleep box controls both spinners and the charging box, and the charging
                // box controls its own spinner.
                checkBox2.setOnCheckedChangeListener(new DeepSleepCheckListener(spinner, checkBox3, spinner2));
                checkBox3.setOnCheckedChangeListener(new ViewEnableListener(spinner2, 2));
                // The initial enabled state follows the listeners' rule, since they fire only on
                // changes: the charging spinner needs both boxes checked.
                spinner.setEnabled(checkBox2.isChecked());
                checkBox3.setEnabled(checkBox2.isChecked());
                spinner2.setEnabled(checkBox2.isChecked() && checkBox3.isChecked());
                AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(backgroundSettingsFragment2.activity);
                dialogBuilder2.setTitle(com.ralvovio.syncbase.R.string.tb_deep_sleep);
                dialogBuilder2.setView(linearLayout2);
                dialogBuilder2.setCancelable(false);
                // The OK listener receives all four controls so it can read their final values.
                dialogBuilder2.setPositiveButton(com.ralvovio.syncbase.R.string.ok, new SleepSettingsClickListener(backgroundSettingsFragment2, checkBox2, spinner, checkBox3, spinner2));
                dialogBuilder2.setNegativeButton(com.ralvovio.syncbase.R.string.cancel, null);
                dialogBuilder2.setOnDismissListener(new DismissHandler(backgroundSettingsFragment2, 0));
                dialogBuilder2.show();
                return;
            }
        }
    }
}
