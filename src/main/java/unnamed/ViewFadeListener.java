package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** End of a view's fade; kind 6: the faded-out view is hidden. */
public final class ViewFadeListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;

    public ViewFadeListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (kind == 6) {
            view.setVisibility(View.GONE);
        }
    }
}
