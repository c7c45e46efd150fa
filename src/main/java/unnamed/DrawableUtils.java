package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

public final class DrawableUtils {
    /** The drawable with a touch ripple over it; dark for light content, unbounded if borderless. */
    public static Drawable wrapSelectable(Drawable drawable, boolean dark, boolean borderless) {
        ColorStateList color = ColorStateList.valueOf(dark ? 0x33FFFFFF : 0x1F000000);
        return new RippleDrawable(color, drawable, borderless ? null : drawable);
    }
}
