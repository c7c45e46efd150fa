/*
 * Wraps a runnable whose behavior depends on an integer mode: mode 0 catches and logs failures of
 * the delegate, and toString reports the delegate only in mode 1.
 */
package unnamed;

import android.util.Log;

/**
 * Wrapper for {@code Runnable}. In mode 0 exceptions are logged and swallowed;
 * otherwise the delegate runs directly.
 */
public final class ExceptionLoggingRunnable implements Runnable {
    public final Runnable delegate;
    public final int mode;

    public ExceptionLoggingRunnable(Runnable delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // Only Exception is caught in mode 0, so Errors still propagate; in every other mode,
        // including 1, exceptions reach the caller.
        switch (this.mode) {
            case 0:
                try {
                    this.delegate.run();
                    return;
                } catch (Exception exception) {
                    Log.e("Executor", "Background execution failure.", exception);
                    return;
                }
            default:
                this.delegate.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Mode 1 shows the delegate's description, while mode 0 and any other value fall back to
        // Object's identity-based toString.
        switch (this.mode) {
            case 1:
                return this.delegate.toString();
            default:
                return super.toString();
        }
    }
}
