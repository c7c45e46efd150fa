/*
 * Wraps a drawable and reports the fixed width and height given at construction as its intrinsic
 * size.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class SizedDrawable extends il {

    public final int width, height;

    public SizedDrawable(Drawable drawable, int width, int height) {
        super(drawable);
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return height;
    }

}
