/*
 * Draws a filled strip 7 dp wide along the right edge of its bounds, spanning their full height,
 * with a shared static Paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class EdgeShadowDrawable extends BaseDrawable {
    /**
     * Static and shared by all instances; draw uses whatever Paint it holds at that moment.
     */
    public static Paint paint;
    /**
     * Reused by every draw call of every instance, and its contents are reset at the start of each
     * draw.
     */
    public static final RectF rect = new RectF();

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF rectF = rect;
        rectF.set(bounds.right - FormatUtils.dp(7.0f), bounds.top, bounds.right, bounds.bottom);
        canvas.save();
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

}
