package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.ralvovio.syncbase.ui.NotificationView;

/**
 * The white card behind a clickable panel; a floating card has rounded corners, a docked one fills
 * its bounds.
 */
public final class SelectableBackground extends Drawable {
    public static Paint fillPaint;
    public static Paint paint;
    public static RectF rect;
    public static Paint errorPaint;
    public boolean floating;
    /** An input field's background in its error look: a red frame over the card. */
    public boolean errorState;

    public SelectableBackground() {
        this(false);
    }

    public SelectableBackground(boolean floating) {
        this.floating = floating;
        if (fillPaint == null) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(-1);
            rect = new RectF();
        }
        paint = fillPaint;
    }

    public SelectableBackground(int floating) {
        this(floating != 0);
    }

    @Override
    public final void draw(Canvas canvas) {
        rect.set(getBounds());
        float radius = floating ? NotificationView.CORNER_RADIUS : 0;
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        if (errorState) {
            if (errorPaint == null) {
                errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                errorPaint.setStyle(Paint.Style.STROKE);
                errorPaint.setStrokeWidth(FormatUtils.dp(2));
                errorPaint.setColor(0xFFE53935);
            }
            canvas.drawRoundRect(rect, radius, radius, errorPaint);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
