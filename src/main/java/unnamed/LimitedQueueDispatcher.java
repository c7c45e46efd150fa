package unnamed;

import java.util.ArrayDeque;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A dispatcher that runs at most `parallelism` of its tasks at once on another dispatcher. Each
 * worker (DispatchTask2 kind 10) runs queued tasks back to back and hands itself back to the
 * dispatcher now and then.
 */
public final class LimitedQueueDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int runningWorkers;

    public LimitedQueueDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            if (runningWorkers >= parallelism) {
                queue.add(block);
                return;
            }
            runningWorkers++;
        }
        dispatcher.dispatch(this, new DispatchTask2(10, block, this));
    }

    /** The next queued task for a worker, or null: the worker then ends. */
    public final Runnable nextTask() {
        synchronized (queue) {
            Runnable next = queue.poll();
            if (next == null) {
                runningWorkers--;
            }
            return next;
        }
    }
}
