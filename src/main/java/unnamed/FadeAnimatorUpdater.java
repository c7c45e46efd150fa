package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

/**
 * Mode 0 fades two menu views via computeAlphas; mode 1 hands each frame's animated fraction to a
 * FadeTransition.
 */
public final class FadeAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final View firstView;
    public final View secondView;
    public final Object state;

    public FadeAnimatorUpdater(ActionMenuView actionMenuView, ActionMenuView actionMenuView2) {
        this.mode = 0;
        this.firstView = actionMenuView;
        this.secondView = actionMenuView2;
        // Two-slot buffer reused every frame: slot 0 is the first view's alpha, slot 1 the
        // second's.
        this.state = new float[2];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0: {
                // Mode 0 requires an animator that produces Float values, or the cast fails.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                float[] fArr = (float[]) this.state;
                DocumentUtils.computeAlphas(floatValue, fArr);
                View view = this.firstView;
                if (view != null) {
                    view.setAlpha(fArr[0]);
                }
                View view2 = this.secondView;
                if (view2 != null) {
                    view2.setAlpha(fArr[1]);
                    return;
                }
                return;
            }
            default: {
                // Uses the interpolated fraction, not the animated value.
                float f = valueAnimator.getAnimatedFraction();
                ((FadeTransition) this.state).applyTransition(this.firstView, this.secondView, f);
                return;
            }
        }
    }

    public FadeAnimatorUpdater(FadeTransition fadeTransition, View view, View view2) {
        this.mode = 1;
        this.state = fadeTransition;
        this.firstView = view;
        this.secondView = view2;
    }
}
