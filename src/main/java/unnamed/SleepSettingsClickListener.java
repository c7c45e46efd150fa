/*
 * Saves the sleep-settings dialog when it is confirmed. It copies the sleep checkbox into the
 * owner fragment's background switch preference and into that preference's switch view, then
 * writes the sleep flag, both check intervals and the charging flag to AppPrefs. The checkboxes
 * and spinners are read at click time, so the values saved are whatever the dialog shows at that
 * moment.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.ralvovio.syncbase.ui.common.SyncSwitch;

public final class SleepSettingsClickListener implements DialogInterface.OnClickListener {

	public final BackgroundSettingsFragment owner;
	public final CheckBox sleepCheckBox;
	public final Spinner intervalSpinner;
	public final CheckBox chargingCheckBox;
	public final Spinner chargingIntervalSpinner;

	public SleepSettingsClickListener(BackgroundSettingsFragment owner,
									  CheckBox sleepCheckBox,
									  Spinner intervalSpinner,
									  CheckBox chargingCheckBox,
									  Spinner chargingIntervalSpinner) {
		this.owner = owner;
		this.sleepCheckBox = sleepCheckBox;
		this.intervalSpinner = intervalSpinner;
		this.chargingCheckBox = chargingCheckBox;
		this.chargingIntervalSpinner = chargingIntervalSpinner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SwitchPreferenceItem backgroundPref = owner.backgroundPref;
		backgroundPref.checked = sleepCheckBox.isChecked();
		SyncSwitch syncSwitch = backgroundPref.switchView;
		// The switch view can be null, for example when its row is not bound; the preference's
		// checked field is still updated for later binding.
		if (syncSwitch != null)
			syncSwitch.setChecked(backgroundPref.checked, false);
		AppPrefs.putBoolean("settingsDeepSleep", sleepCheckBox.isChecked());
		// Each spinner adapter must hold IntervalItem values, or these casts throw
		// ClassCastException.
		IntervalItem interval = (IntervalItem) intervalSpinner.getSelectedItem();
		// AppPrefs.putInt takes the value first and the key second.
		AppPrefs.putInt(interval.minutes, "checkInterval");
		// The charging flag is saved true only when both boxes are ticked, so sleep off with
		// charging on saves false.
		AppPrefs.putBoolean(
				"settingsEnableSleepWhenCharging",
				sleepCheckBox.isChecked() && chargingCheckBox.isChecked()
		);
		IntervalItem checkIntervalW = (IntervalItem) chargingIntervalSpinner.getSelectedItem();
		AppPrefs.putInt(checkIntervalW.minutes, "syncWhenChargingCheckInterval");
	}
}
