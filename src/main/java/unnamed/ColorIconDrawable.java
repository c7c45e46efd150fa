package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A close cross drawn in one colour, 24 dp square (the remove icon of AddFolderCell, the close
 * button of CameraBackupPromo).
 */
public final class ColorIconDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorIconDrawable(int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(FormatUtils.dp(2));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int size = FormatUtils.dp(10);
        int cx = bounds.centerX();
        int cy = bounds.centerY();
        canvas.drawLine(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f, paint);
        canvas.drawLine(cx + size / 2f, cy - size / 2f, cx - size / 2f, cy + size / 2f, paint);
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
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
