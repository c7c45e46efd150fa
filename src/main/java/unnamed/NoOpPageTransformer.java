/*
 * A SplineMotion whose applyToView leaves the view unchanged at every position.
 */
package unnamed;

import android.view.View;

public final class NoOpPageTransformer extends SplineMotion {
    @Override
    public final void applyToView(View view, float position) {
    }
}
