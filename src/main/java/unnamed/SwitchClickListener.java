/*
 * Click listener that inverts a SyncSwitch's checked state on each click. Mode 2 calls the
 * two-argument setChecked with true; every other mode, including unlisted values, uses the
 * single-argument form.
 */
package unnamed;

import android.view.View;

import com.ralvovio.syncbase.ui.common.SyncSwitch;

public final class SwitchClickListener implements View.OnClickListener
{
    public final int mode;
    public final SyncSwitch switchView;

    public SwitchClickListener(SyncSwitch switchView, int mode)
    {
        this.mode = mode;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v)
    {
        switch (this.mode) {
            case 0:
                switchView.setChecked(!this.switchView.isChecked());
                break;
            case 1:
                switchView.setChecked(!this.switchView.isChecked());
                break;
            case 2:
                switchView.setChecked(!this.switchView.isChecked(), true);
                break;
            default:
                switchView.setChecked(!this.switchView.isChecked());
                break;
        }

    }
}
