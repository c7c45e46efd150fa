/*
 * Drives a view from a running ValueAnimator. Each update reads the animated Float and writes it
 * either to the target view's alpha or to both scale axes, depending on the mode fixed at
 * construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final FadeScaleHolder target;

    public FadeScaleUpdateListener(FadeScaleHolder target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // mode 0 animates the alpha, any other mode the scale
        switch (mode) {
            case 0: {
                final FadeScaleTarget target = this.target;
                // Unboxing assumes the animator produces Float values, as ValueAnimator.ofFloat
                // does; any other value type throws ClassCastException.
                final float floatValue = (Float) valueAnimator.getAnimatedValue();
                target.view.setAlpha(floatValue);
                return;
            }
            default: {
                final FadeScaleTarget target = this.target;
                final float floatValue = (Float) valueAnimator.getAnimatedValue();
                final View view = target.view;
                view.setScaleX(floatValue);
                // Both axes get the same value, so the view scales uniformly.
                view.setScaleY(floatValue);
                return;
            }
        }
    }
}
