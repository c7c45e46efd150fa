package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A deferred piece of work whose behaviour is picked by kind; target is cast per kind.
 * Kind 3: the first screen of a container is shown once the container has been laid out.
 */
public final class AccessRequestJob implements Runnable, Function0<Object> {
    public final Object target;
    public final int kind;

    public AccessRequestJob(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3: {
                ScreenFragment fragment = (ScreenFragment) target;
                View view = fragment.getContentView();
                if (view != null) {
                    DialogDispatcher.animateIn(view, !(fragment instanceof TransitionExemptFragment), null);
                }
                return null;
            }
            default:
                throw new IllegalStateException("no job of kind " + kind);
        }
    }
}
