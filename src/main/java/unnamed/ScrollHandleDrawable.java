package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;

/**
 * The fast scroller's handle: its bounds filled with one paint that all handles share.
 */
public final class ScrollHandleDrawable extends SimpleDrawable {
    public static Paint paint;

    @Override
    public void draw(Canvas canvas) {
        if (paint != null) {
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
