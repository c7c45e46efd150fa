/*
 * Drawable that fills its bounds with one color and then paints a strip borderHeight pixels tall
 * (1 dp) along the bottom edge in a second color. The Paint and RectF are static, so every
 * instance shares them and overwrites them on each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.regex.Pattern;

public final class BoundsDrawable extends SimpleDrawable {
    public static Paint borderPaint;
    public static RectF boundsRect;
    public static final int borderHeight;

    static {
        // reading the field initializes Patterns first
        Pattern pattern = Patterns.PATTERN;
        borderHeight = FormatUtils.dp(1);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        Rect bounds = getBounds();
        boundsRect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        borderPaint.setColor(-460552);
        canvas.drawRect(boundsRect, borderPaint);
        boundsRect.set(bounds.left, bounds.bottom - borderHeight, bounds.right, bounds.bottom);
        borderPaint.setColor(-1579033);
        canvas.drawRect(boundsRect, borderPaint);
        canvas.restore();
    }
}
