/*
 * ImageSpan that places its drawable itself, at a height computed from the line bottom, the font
 * descent and the style's extra offset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class VerticalImageSpan extends ImageSpan {
    public final WarningIcon style;

    public VerticalImageSpan(WarningIcon style, Drawable icon) {
        // Alignment 1 is ALIGN_BASELINE, though draw below sets the position on its own.
        super(icon, 1);
        this.style = style;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = this.getDrawable();
        canvas.save();
        // Offset y = bottom - drawable bottom - 1.5 x descent + verticalOffset. For example,
        // bottom 60, drawable bottom 40, descent 8 and offset 2 give 60-40-12+2 = 10.
        canvas.translate(x, (float) bottom - drawable.getBounds().bottom - paint.getFontMetricsInt().descent * 1.5F + style.verticalOffset);
        drawable.draw(canvas);
        canvas.restore();
    }
}
