/*
 * Listens to a bottom app bar animation and, when it ends without being cancelled, first swaps in
 * any menu resource still pending in the bar's q0 field and then hands the menu view, mode and
 * animate flag back to the bar through M. Animator reports a cancel before the end, so the cancel
 * flag is always set before the end check reads it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {

    /**
     * Set by onAnimationCancel and never cleared, so a listener that has been cancelled once skips
     * its end work for good.
     */
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean animate;

    public BottomAppBarAnimationListener(BottomAppBar bar, ActionMenuView menuView, int mode, boolean animate) {
        super();
        this.bar = bar;
        this.menuView = menuView;
        this.mode = mode;
        this.animate = animate;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            // Read before q0 is zeroed, so M is told whether a menu swap happened during this end
            // callback.
            boolean hadPendingMenu = this.bar.q0 != 0;
            int pendingMenu = this.bar.q0;
            // A nonzero q0 is treated as a menu id. It is cleared before clear() and s() run, so
            // the same id is not applied twice.
            if (pendingMenu != 0) {
                this.bar.q0 = 0;
                this.bar.p().clear();
                this.bar.s(pendingMenu);
            }

            int mode = this.mode;
            boolean animate = this.animate;
            this.bar.M(menuView, mode, animate, hadPendingMenu);
        }
    }
}
