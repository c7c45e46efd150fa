package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs BaseTasks one after the other on a background thread. A task's state goes to 2 when it
 * starts and to 3 (done) or 4 (failed) when it ends; each change is posted as event 78 with the
 * task. A cancelled task that has not started yet is skipped.
 */
public final class TaskQueue implements TaskScheduler {
    public static final TaskQueue instance = new TaskQueue();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void schedule(Runnable task) {
        if (task == null) {
            return;
        }
        if (task instanceof BaseTask) {
            ((BaseTask) task).cancelled = false;
        }
        executor.execute(() -> {
            if (task instanceof BaseTask) {
                ((BaseTask) task).perform();
            } else {
                task.run();
            }
        });
    }

    public void cancel(Runnable task) {
        if (task instanceof BaseTask) {
            ((BaseTask) task).cancelled = true;
        }
    }
}
