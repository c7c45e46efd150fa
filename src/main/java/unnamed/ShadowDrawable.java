/*
 * Base drawable with two static helpers that compute shadow offsets from a size and corner radius,
 * adding (1 - cos 45°) times the radius when corner padding is requested.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float computeOffset(float size, float cornerRadius, boolean addCornerPadding) {
        float offset = size;
        if(addCornerPadding) {
            offset = (float)((1.0D - COS_45) * (double)cornerRadius + (double)size);
        }

        return offset;
    }

    public static float computeExtraOffset(float size, float cornerRadius, boolean addCornerPadding) {
        float offset;
        if(addCornerPadding) {
            // Radius 10, size 4: 0.2929 * 10 + 6 ≈ 8.93.
            offset = (float)((1.0D - COS_45) * (double)cornerRadius + (double)(1.5F * size));
        } else {
            offset = size * 1.5F;
        }

        return offset;
    }
}
