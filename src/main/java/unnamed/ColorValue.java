package unnamed;

import android.graphics.drawable.ColorDrawable;

/** A drawable of one colour (ARGB). */
public final class ColorValue extends ColorDrawable {
    public ColorValue(int color) {
        super(color);
    }
}
