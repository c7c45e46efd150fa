package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Runs an action once a view's animation has ended; a cancelled animation runs nothing. The kind and
 * the flag are kept as the caller gives them (EmptyView: 1, false).
 */
public final class FadeOutListener extends AnimatorListenerAdapter {

    public final View view;
    public final Runnable action;
    public final int kind;
    public final boolean flag;
    private boolean cancelled;

    public FadeOutListener(View view, Runnable action, int kind, boolean flag) {
        this.view = view;
        this.action = action;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) {
            return;
        }
        if (action != null) {
            action.run();
        }
    }
}
