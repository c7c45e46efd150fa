package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a Runnable that is skipped once disposed; after it has run it counts as disposed.
 */
public final class DisposableRunnable extends AtomicBoolean implements Runnable, Revocable {
    public final Runnable action;

    /**
     * Constructs a DisposableRunnable with the given runnable.
     * @param action the runnable to wrap
     */
    public DisposableRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public final void dispose() {
        // Disposing does not stop a run already in progress.
        lazySet(true);
    }

    @Override
    public final void run() {
        if (get()) {
            return;
        }

        try {
            action.run();
        } finally {
            // Set in finally, so later runs are skipped even if the action threw.
            lazySet(true);
        }
    }
}
