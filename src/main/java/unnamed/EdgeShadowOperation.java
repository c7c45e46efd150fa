/*
 * Draws a straight shadow strip along the segment from (cx, cy) to curPoint. The strip starts as
 * an axis-aligned rectangle as long as the segment and shadowElevation thick. It is then placed by
 * translating to (cx, cy) and rotating by the segment's angle, and filled with a three-colour
 * vertical gradient from the renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class EdgeShadowOperation extends PathOperation {

    public final PathPoint curPoint;
    public final float cx, cy;

    public EdgeShadowOperation(PathPoint curPoint, float cx, float cy) {
        this.curPoint = curPoint;
        this.cx = cx;
        this.cy = cy;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderer shadowRenderer,
                           int shadowElevation, Canvas canvas) {

        float cathetus1 = (curPoint.y - cy);
        float cathetus2 = (curPoint.x - cx);
        // Segment length; for example, dx=3 and dy=4 give 5.
        float length = (float) Math.hypot(cathetus1, cathetus2);

        RectF bounds = new RectF(0.0F, 0.0F, length, 0.0F);
        Matrix shadowMatrix = this.a;
        shadowMatrix.set(matrix);
        // The pre-operations apply to the rectangle before the incoming matrix does: it is rotated
        // first, then moved to (cx, cy), then transformed by the caller's matrix.
        shadowMatrix.preTranslate(cx, cy);
        shadowMatrix.preRotate(getAngle());

        bounds.bottom += (float) shadowElevation;
        // After these two steps the rectangle spans y from -shadowElevation to 0, so the strip
        // lies on the negative-y side of the segment in the rotated frame.
        bounds.offset(0.0F, -shadowElevation);
        // Fills the static colour array in place before building the gradient; the colour stops
        // come from ShadowRenderer.j.
        int[] colors = ShadowRenderer.i;
        colors[0] = shadowRenderer.f;
        colors[1] = shadowRenderer.e;
        colors[2] = shadowRenderer.d;
        Paint paint = shadowRenderer.c;
        paint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
            colors, ShadowRenderer.j, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(shadowMatrix);
        canvas.drawRect(bounds, paint);
        canvas.restore();
    }

    /**
     * Converts atan of dy/dx to degrees; for example, dy=4 and dx=4 give 45. Float division with
     * dx=0 and a nonzero dy yields an infinity, which gives ±90.
     */
    public final float getAngle() {
        return (float) Math.toDegrees(Math.atan((curPoint.y - cy)
            / (curPoint.x - cx)));
    }
    
}
