package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

/**
 * The deep sleep check box: the sleep interval and the charging check box need it on; the charging
 * interval needs both boxes on.
 */
public final class DeepSleepCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Spinner intervalSpinner;
    public final CheckBox chargingCheck;
    public final Spinner chargingSpinner;

    public DeepSleepCheckListener(Spinner intervalSpinner, CheckBox chargingCheck, Spinner chargingSpinner) {
        this.intervalSpinner = intervalSpinner;
        this.chargingCheck = chargingCheck;
        this.chargingSpinner = chargingSpinner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        intervalSpinner.setEnabled(isChecked);
        chargingCheck.setEnabled(isChecked);
        chargingSpinner.setEnabled(isChecked && chargingCheck.isChecked());
    }
}
