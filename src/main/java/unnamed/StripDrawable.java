/*
 * Fills its bounds with one colour, then draws a bar along the bottom edge in a second colour, one
 * dp tall. Every instance shares one lazily created Paint and one RectF, which are reset on each
 * draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class StripDrawable extends BaseDrawable {
    public static final Lazy paintHolder = LazyKt.lazy(InstanceProvider.PROVIDER_6);
    public static final Lazy rectHolder = LazyKt.lazy(InstanceProvider.PROVIDER_7);
    public static final int barHeight;

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.save();
        Rect rect = getBounds();
        Intrinsics.checkNotNullExpressionValue(rect, "getBounds(...)");
        // fill the whole bounds, then draw a thin bar along the bottom edge
        ((RectF) rectHolder.getValue()).set(rect.left, rect.top, rect.right, rect.bottom);
        ((Paint) paintHolder.getValue()).setColor(-460552);
        canvas.drawRect((RectF) rectHolder.getValue(), (Paint) paintHolder.getValue());
        ((RectF) rectHolder.getValue()).set(rect.left, rect.bottom - barHeight, rect.right, rect.bottom);
        ((Paint) paintHolder.getValue()).setColor(-1579033);
        canvas.drawRect((RectF) rectHolder.getValue(), (Paint) paintHolder.getValue());
        canvas.restore();

    }

    static {
        // Converted once, when the class is initialised.
        barHeight = FormatUtils.dpToPx(1);
    }
}
