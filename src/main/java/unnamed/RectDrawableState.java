/*
 * Drawable constant state that adds a RectF to the shape state kept by BaseDrawableState.
 * newDrawable builds a RectDrawable from this state and invalidates it. The copy constructor
 * shares the same RectF instance.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends BaseDrawableState {
    public final RectF bounds;

    public RectDrawableState(ShapeModel shapeModel, RectF bounds) {
        super(shapeModel);
        this.bounds = bounds;
    }

    @Override
    public final Drawable newDrawable() {
        Drawable drawable = new RectDrawable(this);
        drawable.invalidateSelf();
        return drawable;
    }

    public RectDrawableState(RectDrawableState state) {
        super(state);
        bounds = state.bounds;
    }
}
