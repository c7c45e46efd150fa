package unnamed;

import java.util.ArrayList;

/**
 * A repository that the core keeps up to date: once started, each foreground tick of the
 * ControllerDispatcher hands it the core worker, and it queues its jobs there unless the previous
 * round is still running. A round ends with completeWork().
 */
public abstract class WorkerBase {
    /** What the last round read from the core. */
    public final ArrayList items = new ArrayList();
    public volatile boolean started;
    public volatile boolean working;

    /** Queues the jobs of one round. */
    public abstract void scheduleJobs(Worker worker);

    /** Called when the round's result is in items. */
    public abstract void startWork();

    public void start() {
        started = true;
    }

    public final void handle(Worker worker) {
        if (!started || working) {
            return;
        }
        working = true;
        scheduleJobs(worker);
    }

    public final void completeWork() {
        working = false;
    }

    /** What the function makes of the last round's items, read under their lock. */
    public final Object run(ObjectFunction function) {
        synchronized (items) {
            return function.invoke(items);
        }
    }
}
