/*
 * Finishes a fragment view's animated transition. When the animator ends, it ends the container's
 * transition for the view. Only for removals does it then pass fragment.a and the view to
 * Strings.applyToView. It calls callback.complete() last in every case.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewTransitionListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean isRemoving;
    public final androidx.fragment.app.s fragment;
    public final FragmentComponent callback;

    public ViewTransitionListener(ViewGroup container,
                                  View view,
                                  boolean isRemoving,
                                  androidx.fragment.app.s fragment,
                                  FragmentComponent callback) {
        this.container = container;
        this.view = view;
        this.isRemoving = isRemoving;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // endViewTransition lets the container finally drop a view it kept visible for a
        // disappearing animation.
        this.container.endViewTransition(this.view);
        if (this.isRemoving) {
            Strings.applyToView(this.fragment.a, this.view);
        }

        this.callback.complete();
    }
}
