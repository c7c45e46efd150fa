/*
 * Hides an extended floating action button as an animation strategy. startAnimation cancels any
 * animator already on the host, shows the button and sets its state to 1. performNow clears the
 * animator and the state, then sets the button gone (8) unless cancel ran since the start.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabHideStrategy extends FabAnimationStrategy {
    public boolean cancelled;
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabHideStrategy(ExtendedFloatingActionButton fab, AnimatorHost host) {
        super(fab, host);
        this.fab = fab;
    }

    /**
     * While visible (0), the button counts as hiding only in state 1; otherwise it counts as
     * hidden unless its state is 2.
     */
    @Override
    public final boolean isOrWillBeHidden() {
        // z is the button's animation state; this strategy sets 1 while hiding
        return this.fab.getVisibility() == 0 ? this.fab.z == 1 : this.fab.z != 2;
    }

    @Override
    public final void hideImmediately() {
        this.fab.setVisibility(8);
    }

    @Override
    public final void performNow() {
        this.host.currentAnimator = null;
        this.fab.z = 0;
        if (!this.cancelled) {
            this.fab.setVisibility(8);
        }
    }

    @Override
    public final void startAnimation(Animator animator) {
        AnimatorHost animatorHost = this.host;
        Animator a = animatorHost.currentAnimator;
        if (a != null) {
            a.cancel();
        }
        animatorHost.currentAnimator = animator;
        // Reset here so a cancel from an earlier run does not stop this hide from finishing.
        this.cancelled = false;
        this.fab.setVisibility(0);
        this.fab.z = 1;
    }

    @Override
    public final void cancel() {
        super.cancel();
        this.cancelled = true;
    }

    @Override
    public final int getMotionSpecResId() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }
}
