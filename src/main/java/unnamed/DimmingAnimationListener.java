package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** End of the dimming layer's fade-out (kind 0): it is hidden and back presses work again. */
public final class DimmingAnimationListener extends AnimatorListenerAdapter {
    public final FragmentHostActivity activity;
    public final int kind;

    public DimmingAnimationListener(FragmentHostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (activity.dimmingLayer != null) {
            activity.dimmingLayer.setVisibility(View.GONE);
        }
        activity.isAnimating = false;
    }
}
