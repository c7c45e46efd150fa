package unnamed;

/**
 * A task that runs once a count of signals has come in (DispatchRunnable kind 1 takes one signal
 * each run): a count that goes below zero, or a failing task, ends it with its failure.
 */
public final class CountdownTask {
    public final Object lock = new Object();
    public boolean cancelled;
    public long remaining;
    public boolean started;
    public Exception failure;

    public CountdownTask(long count) {
        this.remaining = count;
    }

    public final void start() {
        started = true;
    }

    /** Keeps the first failure; the task takes no more signals. */
    public final void fail(Exception error) {
        if (failure == null) {
            failure = error;
        }
        cancelled = true;
    }
}
