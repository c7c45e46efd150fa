package unnamed;

import android.os.Handler;

/** The handler a Timeout is posted on, and the timeout (DispatchingRunnable kind 9). */
public final class DelayedHost {
    public final Handler handler;
    public final Timeout timeout;

    public DelayedHost(Handler handler, Timeout timeout) {
        this.handler = handler;
        this.timeout = timeout;
    }
}
