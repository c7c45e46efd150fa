package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

/** A small X (a close or remove button) in the given colour. */
public final class CloseDrawable extends PaintedDrawable {

    public CloseDrawable(int color) {
        super(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float half = FormatUtils.dp(5);
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        canvas.drawLine(cx - half, cy - half, cx + half, cy + half, paint);
        canvas.drawLine(cx - half, cy + half, cx + half, cy - half, paint);
    }

    @Override
    public final int getIntrinsicWidth() {
        return FormatUtils.dp(14);
    }

    @Override
    public final int getIntrinsicHeight() {
        return FormatUtils.dp(14);
    }
}
