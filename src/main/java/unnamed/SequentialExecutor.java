package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Runs the tasks given to it one at a time, in order, on its executor: one worker (DispatchTask2
 * kind 15) drains the queue. Worker states: 1 idle, 3 queued on the executor, 4 running.
 */
public final class SequentialExecutor implements Executor {
    public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());

    public final Executor executor;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int workerRunningState = 1;
    public long workerRunCount;
    public final DispatchTask2 worker = new DispatchTask2(this);

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            // A queued or running worker takes the new task itself.
            if (workerRunningState != 1) {
                return;
            }
            workerRunningState = 3;
        }
        try {
            executor.execute(worker);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                workerRunningState = 1;
                queue.remove(task);
            }
            throw e;
        }
    }
}
