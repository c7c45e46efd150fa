package unnamed;

/**
 * Work that schedules itself: DispatchingRunnable's default kind wraps it in a TaskRunnable and
 * hands that to the holder's scheduler.
 */
public abstract class TaskHolder implements RunTarget {
    public final TaskScheduler scheduler;

    protected TaskHolder(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
