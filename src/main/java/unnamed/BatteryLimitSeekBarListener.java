package unnamed;

import com.ralvovio.syncbase.R;
import android.widget.SeekBar;
import android.widget.TextView;

/** Shows the battery limit under the battery dialog's seek bar while it moves. */
public final class BatteryLimitSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BackgroundSettingsFragment fragment;
    public final TextView label;

    public BatteryLimitSeekBarListener(BackgroundSettingsFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        label.setText(fragment.getStringFormatted(R.string.tb_settings_battery_less, Integer.valueOf(progress)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
