package unnamed;

/**
 * Runs a task later, on its own terms.
 */
public interface TaskScheduler {
    void schedule(Runnable task);
}
