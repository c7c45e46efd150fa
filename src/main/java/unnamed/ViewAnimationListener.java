/*
 * Animation callbacks with two modes chosen by the constructor. Mode 0 wraps a widget: the start
 * calls setVisibility(0) through it, and the end applies the visibility given to the constructor
 * unless a pause came first. Mode 1 wraps an AnimationGroup: the first start notifies the group's
 * listener, and ends are counted until every animator has finished, when the listener hears the
 * end and the group is reset.
 */
package unnamed;

import android.view.View;

public final class ViewAnimationListener extends BroadcastRegistrar {
    public final int mode;
    public final Object target;
    /**
     * In mode 0 this holds the visibility to apply at the end; in mode 1 it counts finished
     * animators.
     */
    public int finishedCount;
    /**
     * In mode 0 it is set by onAnimationPause and blocks the end-of-animation visibility change;
     * in mode 1 it records that the group start was already reported.
     */
    public boolean started;

    @Override
    public final void onAnimationEnd() {
        switch (mode) {
            case 0:
                if (!started) {
                    ((androidx.appcompat.widget.h) target).a.setVisibility(finishedCount);
                    return;
                }
                return;
            default:
                int i = finishedCount + 1;
                finishedCount = i;
                AnimationGroup animationGroup = (AnimationGroup) target;
                // Example: with 3 animators, the first two ends return here and the third notifies
                // the listener.
                if (i != animationGroup.animators.size()) {
                    return;
                }
                AnimationGroupListener animationGroupListener = animationGroup.listener;
                if (animationGroupListener != null) {
                    animationGroupListener.onAnimationEnd();
                }
                // Clearing these lets the group run again and report a fresh start.
                finishedCount = 0;
                started = false;
                animationGroup.running = false;
        }
    }

    @Override
    public void onAnimationPause(View view) {
        switch (mode) {
            case 0:
                // Case 0 falls through into an empty default, so mode 1 ignores pauses.
                started = true;
            default:
        }
    }

    @Override
    public final void onAnimationStart() {
        switch (mode) {
            case 0:
                ((androidx.appcompat.widget.h) target).a.setVisibility(0);
                return;
            default:
                if (!started) {
                    started = true;
                    AnimationGroupListener animationGroupListener = ((AnimationGroup) target).listener;
                    if (animationGroupListener != null) {
                        animationGroupListener.onAnimationStart();
                    }
                }
                return;
        }
    }

    /**
     * The visibility is stored in finishedCount, which mode 0 does not use as a counter.
     */
    public ViewAnimationListener(androidx.appcompat.widget.h widget, int visibility) {
        this.mode = 0;
        this.target = widget;
        this.finishedCount = visibility;
        this.started = false;
    }

    public ViewAnimationListener(AnimationGroup group) {
        mode = 1;
        target = group;
        started = false;
        finishedCount = 0;
    }
}
