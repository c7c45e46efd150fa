package unnamed;

import android.os.Handler;

/**
 * A receiver target whose work runs on the thread of its handler: MultiReceiver's default kind
 * posts DispatchingRunnable kind 23 there, which calls post().
 */
public abstract class MainThreadPoster implements ViewPoster {
    public final Handler handler;

    public MainThreadPoster(Handler handler) {
        this.handler = handler;
    }
}
