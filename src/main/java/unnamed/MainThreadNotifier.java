package unnamed;

import android.os.Handler;

/**
 * Follows the core status (event 10): when the core runs or starts, its runner (DeferredActionRunner
 * kind 11) posts the foreground tick (event 9) every second on the main thread while it keeps
 * running; showCount counts the ticks.
 */
public final class MainThreadNotifier implements EventCallback {
    public static volatile MainThreadNotifier instance;
    public static int showCount;

    public Runnable runner;
    public Handler handler;

    @Override
    public void onEvent(int id, Object... args) {
        if (id == 10) {
            handler.removeCallbacks(runner);
            handler.post(runner);
        }
    }
}
