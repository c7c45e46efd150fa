/*
 * Animation end listener that clears a busy flag on the host activity and then runs a pending
 * callback once. kind 0 clears isAnimating and consumes tertiaryRipple; any other kind clears
 * isTransitioning and consumes quinaryRipple.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final FragmentHostActivity host;
    public final int kind;

    public AnimatorEndListener(FragmentHostActivity fhActivity, int i) {
        super();
        kind = i;
        host = fhActivity;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (kind) {
            case 0: {
                this.host.isAnimating = false;
                kotlin.jvm.functions.Function0 nadf = this.host.tertiaryRipple;
                // The callback is nulled right after it runs, so a later end event finds null and
                // does not run it again.
                if (nadf != null) {
                    nadf.invoke();
                    this.host.tertiaryRipple = null;
                }
                return;
            }
            default: {
                this.host.isTransitioning = false;
                kotlin.jvm.functions.Function0 nadf = this.host.quinaryRipple;
                if (nadf != null) {
                    nadf.invoke();
                    this.host.quinaryRipple = null;
                }
                return;
            }
        }
    }
}
