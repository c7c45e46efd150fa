/*
 * Draws a shadow arc for a ShadowState using a radial gradient. The renderer supplies shared color
 * and position arrays, paints and a scratch path. The arc is drawn inside the state's bounds, with
 * the given matrix applied.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowDrawable extends ShadowDrawableBase {
    public final ShadowState shadow;

    public RadialShadowDrawable(ShadowState shadow) {
        this.shadow = shadow;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderer renderer, int shadowOffset, Canvas canvas) {
        ShadowState state = this.shadow;
        float startAngle = state.startAngle;
        float sweepAngle = state.sweepAngle;
        RectF bounds = new RectF(state.left, state.top, state.right, state.bottom);
        boolean drawLeftArc;
        // A negative sweep takes the reversed-color branch with no path and no inset. A
        // non-negative sweep builds the wedge path and grows the bounds by shadowOffset.
        if (sweepAngle < 0.0f) {
            drawLeftArc = true;
        } else {
            drawLeftArc = false;
        }
        Path pendingPath = renderer.scratch;
        // cornerColors and cornerPositions are static arrays that every draw rewrites in place.
        int[] colors = ShadowRenderer.cornerColors;
        if (drawLeftArc) {
            colors[0] = 0;
            colors[1] = renderer.shadowEndColor;
            colors[2] = renderer.shadowMiddleColor;
            colors[3] = renderer.shadowStartColor;
        } else {
            // The wedge from the center along the arc is kept so it can be clipped out further
            // down.
            pendingPath.rewind();
            pendingPath.moveTo(bounds.centerX(), bounds.centerY());
            pendingPath.arcTo(bounds, startAngle, sweepAngle);
            pendingPath.close();
            float f = -shadowOffset;
            // A negative inset grows the bounds on every side; for example, 20x20 with offset 4
            // becomes 28x28.
            bounds.inset(f, f);
            colors[0] = 0;
            colors[1] = renderer.shadowStartColor;
            colors[2] = renderer.shadowMiddleColor;
            colors[3] = renderer.shadowEndColor;
        }
        float halfWidth = bounds.width() / 2.0f;
        // A zero width would divide by zero below, so nothing is drawn.
        if (halfWidth <= 0.0f) {
            return;
        }
        // With halfWidth 14 and offset 4: stop1 = 1 - 4/14 ≈ 0.714 and positions[2] ≈ 0.714 +
        // 0.143 = 0.857.
        float stop1 = 1.0f - ((float) shadowOffset / halfWidth);
        float[] positions = ShadowRenderer.cornerPositions;
        positions[1] = stop1;
        positions[2] = ((1.0f - stop1) / 2.0f) + stop1;
        RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), halfWidth, colors, positions, Shader.TileMode.CLAMP);
        Paint paint = renderer.cornerShadowPaint;
        paint.setShader(gradient);
        canvas.save();
        canvas.concat(matrix);
        // Scales vertically by height over width, so the circular gradient follows the bounds'
        // aspect.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!drawLeftArc) {
            // Clipping out the wedge keeps the shadow from drawing over the area the shape itself
            // covers.
            canvas.clipPath(pendingPath, Region.Op.DIFFERENCE);
            canvas.drawPath(pendingPath, renderer.transparentPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
