/*
 * A preference dialog edits two linked timeouts, sleep and deep sleep, each with a checkbox and a
 * spinner of SleepTimeout values. The deep-sleep controls depend on the sleep checkbox: the
 * deep-sleep checkbox is usable only while sleep is checked, and its spinner only while both are
 * checked. Listener objects receive the public widget fields and call the static refresh methods
 * to update the labels. On confirm, the four settings are saved and the active timeout is chosen
 * from them. The gray summary is rebuilt from stored settings after every close.
 */
package com.ralvovio.sync.dialog;

import android.content.Context;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralvovio.sync.R;

import unnamed.DeepSleepCheckBoxListener;
import unnamed.DeepSleepSpinnerListener;
import unnamed.DialogUtils;
import unnamed.PlatformUtils;
import unnamed.SleepCheckBoxListener;
import unnamed.SleepSpinnerListener;
import unnamed.SleepTimeout;
import unnamed.SyncSettings;

public class DeepSleepDialogPreference extends DialogPreference {

    public Spinner sleepSpinner;
    public CheckBox deepSleepCheckBox;
    public Spinner deepSleepSpinner;
    private CheckBox sleepCheckBox;
    private TextView sleepText;
    private TextView deepSleepText;
    /**
     * Filled from SyncSettings each time the dialog view is built.
     */
    private SleepTimeout deepSleepMode;
    private boolean isDeepSleepEnabled;

    // Lets the listeners refresh the labels from outside this class.
    public static void refreshSleepText(DeepSleepDialogPreference preference, SleepTimeout mode) {
        preference.updateSleepText(mode);
    }

    public static void refreshDeepSleepText(DeepSleepDialogPreference preference, SleepTimeout mode) {
        preference.updateDeepSleepText(mode);
    }

    public DeepSleepDialogPreference(Context context, AttributeSet attrs) {
        super(PlatformUtils.hasMaterialTheme() ? context : new ContextThemeWrapper(context, 2131427622), attrs);
        setDialogLayoutResource(2130903080);
    }

    @Override
    protected View onCreateDialogView() {

        View view = super.onCreateDialogView();

        view.setMinimumWidth(DialogUtils.getMinDialogWidth());

        SleepTimeout sleepMode = SyncSettings.getSleepTimeout();
        boolean isSleepEnabled = SyncSettings.isSleepEnabled();

        // Saved values are read before any widget is touched, so the spinners, checkboxes and
        // labels all start from the same snapshot.
        deepSleepMode = SyncSettings.getDeepSleepTimeout();
        isDeepSleepEnabled = SyncSettings.isDeepSleepEnabled();

        sleepText = (TextView) view.findViewById(R.id.valueText);
        deepSleepText = (TextView) view.findViewById(R.id.deepSleepText);

        sleepSpinner = (Spinner) view.findViewById(R.id.sleepSpinner);
        // The sleep checkbox is looked up under the id batteryCheckBox.
        sleepCheckBox = (CheckBox) view.findViewById(R.id.batteryCheckBox);

        deepSleepSpinner = (Spinner) view.findViewById(R.id.deepSleepSpinner);
        deepSleepCheckBox = (CheckBox) view.findViewById(R.id.deepSleepCheckBox);

        // The sleep list comes from getValues(false) and the deep-sleep list from getValues(true),
        // so the two spinners can offer different sets. getPosition finds the stored timeout in
        // its adapter by equality.
        ArrayAdapter<SleepTimeout> sleepAdapter = new ArrayAdapter<SleepTimeout>(getContext(),
                android.R.layout.simple_spinner_item, SleepTimeout.getValues(false));
        sleepAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        sleepSpinner.setAdapter(sleepAdapter);
        int spinnerPosition = sleepAdapter.getPosition(sleepMode);
        sleepSpinner.setSelection(spinnerPosition);

        ArrayAdapter<SleepTimeout> deepSleepAdapter = new ArrayAdapter<SleepTimeout>(getContext(),
                android.R.layout.simple_spinner_item, SleepTimeout.getValues(true));
        deepSleepAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        deepSleepSpinner.setAdapter(deepSleepAdapter);
        spinnerPosition = deepSleepAdapter.getPosition(deepSleepMode);
        deepSleepSpinner.setSelection(spinnerPosition);

        // Listeners are attached only after both adapters and initial selections are in place.
        sleepSpinner.setOnItemSelectedListener(new SleepSpinnerListener(this));
        deepSleepSpinner.setOnItemSelectedListener(new DeepSleepSpinnerListener(this));

        // Checked state is set before the change listeners are attached, so these initial values
        // do not invoke them.
        sleepCheckBox.setChecked(isSleepEnabled);
        deepSleepCheckBox.setChecked(isDeepSleepEnabled);

        updateSleepText(sleepMode);
        updateDeepSleepText(deepSleepMode);

        sleepCheckBox.setOnCheckedChangeListener(new SleepCheckBoxListener(this));
        deepSleepCheckBox.setOnCheckedChangeListener(new DeepSleepCheckBoxListener(this));

        // Enabled states follow the rule in the overview. For example, with sleep unchecked and
        // deep sleep checked, the sleep spinner, the deep-sleep checkbox and the deep-sleep
        // spinner are all disabled.
        sleepSpinner.setEnabled(sleepCheckBox.isChecked());
        deepSleepCheckBox.setEnabled(sleepCheckBox.isChecked());
        deepSleepSpinner.setEnabled(
                sleepCheckBox.isChecked() && deepSleepCheckBox.isChecked());

        return view;
    }

    private void updateSleepText(SleepTimeout mode) {
        // Never gets its own fixed string. Any other mode is passed as a format argument to a
        // second string resource, so its text form is inserted.
        sleepText.setText(mode == SleepTimeout.Never
                ? getContext().getString(2131099794)
                : getContext().getString(2131099790, mode));
    }

    private void updateDeepSleepText(SleepTimeout mode) {
        // Always gets its own fixed string, and any other mode is formatted into a second string
        // resource.
        deepSleepText.setText(mode == SleepTimeout.Always
                ? getContext().getString(2131099788)
                : getContext().getString(2131099791, mode));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {

        if (positiveResult) {

            SyncSettings.setSleepEnabled(sleepCheckBox.isChecked());
            SyncSettings.setSleepTimeout((SleepTimeout) sleepSpinner.getSelectedItem());
            // Deep sleep is stored as enabled only when both boxes are checked, so unchecking
            // sleep also clears it. Both timeouts are saved even when their checkboxes are off.
            SyncSettings.setDeepSleepEnabled(sleepCheckBox.isChecked() && deepSleepCheckBox.isChecked());
            SyncSettings.setDeepSleepTimeout((SleepTimeout) deepSleepSpinner.getSelectedItem());

            // The active timeout is the deep-sleep timeout only when both boxes are checked.
            // Otherwise it is the sleep timeout, including when sleep itself is off. Each value is
            // read back from SyncSettings just after being written.
            if (deepSleepCheckBox.isChecked() && sleepCheckBox.isChecked()) {
                SyncSettings.setActiveTimeout(SyncSettings.getDeepSleepTimeout());
            } else {
                SyncSettings.setActiveTimeout(SyncSettings.getSleepTimeout());
            }
        }

        // Only the stored sleep-enabled flag picks between the two summary strings. After a
        // cancel, it reflects whatever was saved before.
        String summary = SyncSettings.isSleepEnabled()
                ? getContext().getString(2131100065)
                : getContext().getString(2131100062);

        Spannable spannable = new SpannableString(summary);
        // The gray span covers the whole summary from index 0 to its length.
        spannable.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spannable.length(), 0);

        setSummary(spannable);

        super.onDialogClosed(positiveResult);
    }
}
