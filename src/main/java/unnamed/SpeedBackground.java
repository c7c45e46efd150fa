package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The speed bar's background (SpeedView): white, with a thin divider along its top edge. */
public final class SpeedBackground extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setColor(-1);
        canvas.drawRect(bounds, paint);
        paint.setColor(-2002081110);
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.top + Math.max(1, FormatUtils.dp(0.5f)), paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
