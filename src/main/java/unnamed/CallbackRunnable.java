package unnamed;

import android.app.Application;

/**
 * The two posts around a recreation below API 28 (DispatchingRunnable kind 0): kind 2 tells the
 * callbacks the token being recreated, kind 3 unregisters the callbacks from the application.
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreateCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
        }
    }
}
