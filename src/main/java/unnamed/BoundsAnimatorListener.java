/*
 * Animator listener that only stores the view-bounds object it is given and overrides no
 * callbacks.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class BoundsAnimatorListener extends AnimatorListenerAdapter {

    private ViewBounds mViewBounds;

    public BoundsAnimatorListener(ViewBounds viewBounds) {
        mViewBounds = viewBounds;
    }
}
