package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * The dot before a device's name: green online, grey offline, blue while linking, red when
 * linking failed (a ConnectionState value).
 */
public final class StatusBadge extends PaintedDrawable {
    public int state = ConnectionState.OFFLINE.getValue();

    public StatusBadge() {
        paint.setColor(colorOf(state));
    }

    public static int colorOf(int state) {
        if (state == ConnectionState.ONLINE.getValue()) {
            return 0xFF4CAF50;
        } else if (state == ConnectionState.CONNECTING.getValue()) {
            return 0xFF0097EE;
        } else if (state == ConnectionState.FAILED.getValue()) {
            return 0xFFE54545;
        }
        return 0xFFBDBDBD;
    }

    public final void setState(int state) {
        this.state = state;
        paint.setColor(colorOf(state));
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2.0f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public final int getIntrinsicWidth() {
        return FormatUtils.dp(12);
    }

    @Override
    public final int getIntrinsicHeight() {
        return FormatUtils.dp(12);
    }
}
