package unnamed;

import android.widget.CompoundButton;

/** Small view helpers of the settings rows. */
public final class ViewUtils {
    public static void setChecked(CompoundButton button, boolean checked) {
        if (button.isChecked() != checked) {
            button.setChecked(checked);
        }
    }
}
