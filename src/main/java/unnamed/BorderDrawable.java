/*
 * Paints a rectangular drawable. The whole bounds are filled with a fixed background colour, then
 * a strip of the border colour, 2 dp tall after conversion to pixels, is drawn along the top edge
 * and another along the bottom edge. One anti-aliased paint is reused for every fill, with its
 * colour switched between them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BorderDrawable extends BaseDrawable {
    public final int backgroundColor;
    public final int borderColor;
    public final Paint paint;

    public BorderDrawable(int borderColor) {
        // This background colour is fixed for every instance; only the border colour comes from
        // the caller.
        backgroundColor = -1447186;
        this.borderColor = borderColor;
        Paint paint = new Paint(1);
        paint.setAntiAlias(true);
        this.paint = paint;
        paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        canvas.save();
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRect((float) bounds.left, (float) bounds.top, (float) bounds.right, (float) bounds.bottom, paint);
        paint.setColor(borderColor);
        // The top strip runs from bounds.top down by 2 dp, and the next line mirrors it upward
        // from bounds.bottom, so the left and right sides get no border.
        canvas.drawRect((float) bounds.left, (float) bounds.top, (float) bounds.right, (float) FormatUtils.dpToPx(2f) + bounds.top, paint);
        canvas.drawRect((float) bounds.left, (float) bounds.bottom - FormatUtils.dpToPx(2f), (float) bounds.right, (float) bounds.bottom, paint);
        canvas.restore();
    }
}
