package unnamed;

/**
 * Runs a task later, on its own terms.
 */
public interface TaskScheduler {
    void schedule(Runnable task);

    /** The app's queue of background tasks (BaseTask), whose progress goes out as event 78. */
    static TaskQueue getInstance() {
        return TaskQueue.instance;
    }
}
