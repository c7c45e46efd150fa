package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

import com.ralvovio.syncbase.ui.NotificationView;

/**
 * End of a NotificationView's slide: kind 0 (shown) schedules the hide after a while, kind 1
 * (hidden) takes the view away.
 */
public final class NotificationAnimatorListener extends AnimatorListenerAdapter {
    public static final long SHOW_TIME = 4000;
    public final NotificationView view;
    public final int kind;

    public NotificationAnimatorListener(NotificationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            ((Handler) AppHolder.instance.handler).postDelayed(view.hideRunnable, SHOW_TIME);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
