package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A close cross drawn in one colour, 24 dp square (the remove icon of AddFolderCell, the close
 * buttons of CameraBackupPromo and the search view).
 */
public final class ColorIconDrawable extends PaintedDrawable {

    public ColorIconDrawable(int color) {
        super(color);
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
}
