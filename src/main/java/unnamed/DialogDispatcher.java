package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Slides screen views in and out. openCount and closeCount count the transitions in flight (the
 * host ignores back while any runs). The callback runs when a transition ends, at once when it is
 * not animated.
 */
public final class DialogDispatcher {
    public static final AtomicInteger openCount = new AtomicInteger();
    public static final AtomicInteger closeCount = new AtomicInteger();
    public static final long DURATION = 200L;

    private DialogDispatcher() {
    }

    public static void animateIn(View view, boolean animated, NoArgFunction callback) {
        if (!animated) {
            view.setTranslationX(0.0f);
            view.setAlpha(1.0f);
            finish(callback);
            return;
        }
        openCount.incrementAndGet();
        view.setAlpha(0.0f);
        view.setTranslationX(FormatUtils.dpToPx(48));
        view.animate().cancel();
        view.animate().alpha(1.0f).translationX(0.0f).setDuration(DURATION).setListener(new End(openCount, callback)).start();
    }

    public static void animateOut(View view, boolean animated, NoArgFunction callback) {
        if (!animated) {
            finish(callback);
            return;
        }
        closeCount.incrementAndGet();
        view.animate().cancel();
        view.animate().alpha(0.0f).translationX(FormatUtils.dpToPx(48)).setDuration(DURATION).setListener(new End(closeCount, callback)).start();
    }

    static void finish(NoArgFunction callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    static final class End extends AnimatorListenerAdapter {
        final AtomicInteger counter;
        final NoArgFunction callback;
        boolean done;

        End(AtomicInteger counter, NoArgFunction callback) {
            this.counter = counter;
            this.callback = callback;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            onAnimationEnd(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (done) {
                return;
            }
            done = true;
            counter.decrementAndGet();
            finish(callback);
        }
    }
}
