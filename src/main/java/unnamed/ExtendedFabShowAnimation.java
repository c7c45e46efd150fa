/*
 * Show-animation strategy for an ExtendedFloatingActionButton that keeps the running animator in
 * the shared AnimatorHost and writes to the button's z field. onAnimationStart cancels any
 * animator still on the host and takes its place. It also makes the button visible and sets z to
 * 2, and onAnimationEnd clears the animator and sets z to 0. showNow skips animation, giving the
 * button full visibility, alpha and scale.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabShowAnimation extends FabAnimationStrategy {
    public final ExtendedFloatingActionButton button;

    public ExtendedFabShowAnimation(ExtendedFloatingActionButton extendedFab, AnimatorHost animationHost) {
        super(extendedFab, animationHost);
        this.button = extendedFab;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimatorHost animatorHost = this.host;
        Animator currentAnimator = animatorHost.currentAnimator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        animatorHost.currentAnimator = animator;
        this.button.setVisibility(0);
        this.button.z = 2;
    }

    @Override
    public final void onAnimationEnd() {
        AnimatorHost animatorHost = this.host;
        animatorHost.currentAnimator = null;
        this.button.z = 0;
    }

    /**
     * A hidden button counts as shown only when z is 2; a visible one counts unless z is 1.
     */
    @Override
    public final boolean isOrWillBeShown() {
        int ignored = ExtendedFloatingActionButton.O;
        ExtendedFloatingActionButton button = this.button;
        if (button.getVisibility() != 0) {
            return button.z == 2;
        }
        return button.z != 1;
    }

    @Override
    public final void showNow() {
        ExtendedFloatingActionButton button = this.button;
        button.setVisibility(0);
        button.setAlpha(1.0F);
        button.setScaleY(1.0F);
        button.setScaleX(1.0F);
    }

    @Override
    public final int getMotionSpecResId() {
        return R.animator.mtrl_extended_fab_show_motion_spec;
    }
}
