/*
 * Ties an animation's start or end to the owner's visibility. Type 0 makes the helper visible when
 * the animation starts, and type 1 hides it when the animation ends. Any other combination,
 * including types 2 and above, falls through to the adapter's empty callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final VisibilityOwner owner;

    public VisibilityAnimatorListener(VisibilityOwner visibilityOwner, int type) {
        this.type = type;
        this.owner = visibilityOwner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                this.owner.helper.setVisible(false);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                this.owner.helper.setVisible(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
