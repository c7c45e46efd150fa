/*
 * A preference dialog lets the user switch a battery limit on or off and choose a level on a seek
 * bar. The current values come from SyncSettings when the view is built and are written back only
 * when the dialog is confirmed. Listener objects in another package get the public seekBar and
 * checkBox fields and call updateValueText to refresh the label. On every close, whichever button
 * was pressed, the summary is rebuilt in gray from the stored settings.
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
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvovio.sync.R;

import unnamed.BatteryCheckBoxListener;
import unnamed.BatterySeekBarListener;
import unnamed.DialogUtils;
import unnamed.PlatformUtils;
import unnamed.SyncController;
import unnamed.SyncSettings;

public class BatteryDialogPreference extends DialogPreference {

    public SeekBar seekBar;
    public CheckBox checkBox;
    private TextView valueText;

    // Lets the listeners refresh the label from outside this class.
    public static void updateValueText(BatteryDialogPreference preference, int value) {
        preference.setValueText(value);
    }

    public BatteryDialogPreference(Context context, AttributeSet attrs) {
        // Without a material theme, the context is wrapped in a fixed theme resource before the
        // superclass receives it, so the dialog is inflated with that theme.
        super(PlatformUtils.hasMaterialTheme() ? context : new ContextThemeWrapper(context, 2131427622), attrs);
        setDialogLayoutResource(2130903070);
    }

    @Override
    protected View onCreateDialogView() {

        View view = super.onCreateDialogView();

        view.setMinimumWidth(DialogUtils.getMinDialogWidth());

        // The stored level becomes the seek bar's progress and the label text. The seek bar is
        // enabled only while the limit is on, so a disabled limit still shows its old level, but
        // the user cannot drag it.
        int progress = SyncSettings.getBatteryLevel();
        boolean checked = SyncSettings.isBatteryLimitEnabled();
        valueText = (TextView) view.findViewById(R.id.valueText);
        seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        checkBox = (CheckBox) view.findViewById(R.id.batteryCheckBox);

        seekBar.setProgress(progress);
        seekBar.setEnabled(checked);

        // Attached after setProgress, so the listener is not invoked for the initial value.
        seekBar.setOnSeekBarChangeListener(new BatterySeekBarListener(this));

        checkBox.setChecked(checked);

        setValueText(progress);

        checkBox.setOnClickListener(new BatteryCheckBoxListener(this));

        return view;
    }

    private void setValueText(int value) {
        // The level is inserted into a string resource template through String.format. For
        // example, a value of 30 fills the template's specifier with 30.
        String template = getContext().getString(2131100240);
        valueText.setText(String.format(template, value));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {

        if (positiveResult) {
            // Both values are stored before the controller is told the checkbox state.
            SyncSettings.setBatteryLimitEnabled(checkBox.isChecked());
            SyncSettings.setBatteryLevel(seekBar.getProgress());
            SyncController.getInstance().onBatterySettingsChanged(checkBox.isChecked());
        }

        // The summary reads SyncSettings, not the widgets, so a cancelled dialog keeps showing the
        // previously saved state. For example, an enabled limit at level 20 shows "20%".
        String summary = SyncSettings.isBatteryLimitEnabled()
                ? SyncSettings.getBatteryLevel() + "%"
                : getContext().getString(2131100062);

        Spannable spannable = new SpannableString(summary);
        spannable.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spannable.length(), 0);

        setSummary(spannable);

        super.onDialogClosed(positiveResult);
    }
}
