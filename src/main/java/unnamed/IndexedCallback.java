package unnamed;

import android.widget.CompoundButton;

/** A settings switch that stores its state: kind 7 is the battery limit ("battery_on"). */
public final class IndexedCallback implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 7:
                AppPrefs.putBoolean("battery_on", isChecked);
                break;
        }
    }
}
