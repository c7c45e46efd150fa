package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

/** The battery dialog's check box: the seek bar is usable only while it is checked. */
public final class SeekBarEnableListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final SeekBar seekBar;

    public SeekBarEnableListener(CheckBox checkBox, SeekBar seekBar) {
        this.checkBox = checkBox;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        seekBar.setEnabled(checkBox.isChecked());
    }
}
