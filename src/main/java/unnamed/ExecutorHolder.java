package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A pool of threads, made on first use, of the given size (Analytics2.queue: 5). */
public final class ExecutorHolder implements Executor {
    public final int size;
    private ExecutorService executor;

    public ExecutorHolder(int size) {
        this.size = size;
    }

    @Override
    public synchronized void execute(Runnable task) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(size);
        }
        executor.execute(task);
    }
}
