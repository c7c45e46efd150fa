package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Runs UI work through the handler of the activity in front (LogTags sets it while resumed); work
 * posted while no activity is in front waits until one is.
 */
public final class TaskRunner {
    public static TaskRunner instance;
    public Handler handler;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public final synchronized void post(Runnable task) {
        if (handler != null) {
            handler.post(task);
        } else {
            pending.add(task);
        }
    }

    public final synchronized void dispatchPending() {
        if (handler == null) {
            return;
        }
        for (Runnable task : pending) {
            handler.post(task);
        }
        pending.clear();
    }
}
