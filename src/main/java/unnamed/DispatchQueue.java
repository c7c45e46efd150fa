package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named thread with its own looper; posted runnables run on it one after another, in posting
 * order.
 */
public final class DispatchQueue {
    private final Handler handler;

    public DispatchQueue(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
