package unnamed;

/** Runs a task on the UI thread (TaskRunner); kind 0 runs it as it is. */
public final class TaskAdapter implements Runnable {
    public final Runnable task;
    public final int kind;

    public TaskAdapter(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.run();
    }
}
