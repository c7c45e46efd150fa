/*
 * Draws a horizontal progress bar made of a translucent track to the right of the progress
 * position and an opaque white fill to its left. An optional taller marker is drawn at
 * secondaryProgress. All geometry comes from the current bounds, thickness and baseY. baseY is
 * recomputed whenever the bounds change, so thickness must be set before the bounds are.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class ProgressBarDrawable extends BaseDrawable {

    /**
     * Static and shared by every instance; draw sets its colour before each rectangle, so the
     * Paint must already exist before the first draw.
     */
    public static Paint paint;

    public int progress;
    public int max;
    public int secondaryProgress;
    public boolean showMarker;
    public int thickness;
    /** The bar's vertical position: it spans baseY - thickness to baseY + 3 * thickness, centred in the bounds. */
    public int baseY;

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.baseY = bounds.centerY() - this.thickness;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();

        // Progress maps linearly onto the width: with left 0, width 200, progress 25 and max 100,
        // the position is 50. max must be nonzero or the division throws.
        int markerPos = (((bounds.right - bounds.left) * this.progress) / this.max) + bounds.left;

        // remaining track
        ProgressBarDrawable.paint.setColor(0x18FFFFFF);
        // The track starts one pixel left of the progress position, so it overlaps the fill and
        // leaves no gap between them.
        canvas.drawRect(markerPos - 1, this.baseY - this.thickness, bounds.right, this.baseY + this.thickness * 3, ProgressBarDrawable.paint);

        // filled part
        ProgressBarDrawable.paint.setColor(-1);
        canvas.drawRect(bounds.left, this.baseY - this.thickness, markerPos, this.baseY + this.thickness * 3, ProgressBarDrawable.paint);

        if (this.showMarker) {
            int innerMarkerPos = (((bounds.right - bounds.left) * this.secondaryProgress) / this.max) + bounds.left;
            // The marker is 2 * thickness wide, centred on the secondaryProgress position, and
            // reaches 2 * thickness beyond the bar above and below. It reuses the white colour set
            // for the fill.
            canvas.drawRect(innerMarkerPos - this.thickness, this.baseY - this.thickness * 3, innerMarkerPos + this.thickness, this.baseY + this.thickness * 5, ProgressBarDrawable.paint);
        }

        canvas.restore();
    }
}
