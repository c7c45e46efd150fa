package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

/**
 * The search view's close button: a cross in one colour, drawn in the middle half of its bounds.
 */
public final class CloseIconDrawable extends PaintedDrawable {

    public CloseIconDrawable(int color) {
        super(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = Math.min(bounds.width(), bounds.height()) / 4.0F;
        canvas.drawLine(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset, paint);
        canvas.drawLine(bounds.right - inset, bounds.top + inset, bounds.left + inset, bounds.bottom - inset, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return FormatUtils.dp(24);
    }

    @Override
    public int getIntrinsicHeight() {
        return FormatUtils.dp(24);
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
