/*
 * A path segment that adds an elliptical arc to a path drawn under a transform; the arc's bounding
 * rectangle is fixed, while its start and sweep angles can change.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcEdge extends PathSegment {

    public static final RectF RECT = new RectF();

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcEdge(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void addToPath(Matrix matrix, Path path) {
        Matrix tempMatrix = this.tempMatrix;
        // The path is mapped back through the inverse matrix so the arc is added in the segment's
        // own coordinates, then mapped forward again after the arc is appended.
        matrix.invert(tempMatrix);
        path.transform(tempMatrix);
        // RECT is one static scratch rectangle shared by every instance; it is reset here from
        // this segment's bounds on each call.
        RectF rectF = RECT;
        rectF.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo set to false, the arc joins the path's current point with a line rather
        // than starting a new contour.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
