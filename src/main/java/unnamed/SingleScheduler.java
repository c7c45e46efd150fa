/*
 * Runs scheduled work on one shared daemon-style scheduled executor with a single thread. Each
 * SingleScheduler creates its executor once in the constructor and keeps it in executorRef. Every
 * worker from createWorker and every call to scheduleDirect uses that same executor, so all their
 * tasks run in order on the same thread. The thread factory and its priority are set once,
 * statically, for all instances. When RxConfig.removeOnCancel is set, each new executor is also
 * registered in RxConfig.futures.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Scheduler that executes tasks on a single thread. */
public final class SingleScheduler extends Scheduler {
  static
  {
    Executors.newScheduledThreadPool(0).shutdown();
  }

  public static final NamedThreadFactory threadFactory;
  static
  {
    // The priority comes from the system property rx2.single-priority and is clamped to the legal
    // thread range. For example, 42 becomes 10, -3 becomes 1, and a missing property gives 5.
    int priority =
        Math.max(
            Thread.MIN_PRIORITY,
            Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
    threadFactory = new NamedThreadFactory("RxSingleScheduler", priority, true);
  }

  /**
   * Declared raw, so every reader must cast the value to ScheduledExecutorService.
   */
  public final AtomicReference executorRef;
  
  public SingleScheduler() {
    AtomicReference<ScheduledExecutorService> atomicRef = new AtomicReference<>();
    executorRef = atomicRef;
    atomicRef.lazySet(createExecutor());
  }

  private static ScheduledExecutorService createExecutor() {
    boolean removeOnCancel = RxConfig.removeOnCancel;
    // A pool with one core thread is what makes tasks from every worker run one after another.
    ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
    if (RxConfig.removeOnCancel) {
      if (exec instanceof ScheduledThreadPoolExecutor) {
        ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor)exec;
        RxConfig.futures.put(e, exec);
      }
    }
    return exec;
  }

  @Override
  public final ScheduledExecutorBase createWorker() {
    // Each worker wraps the same executor rather than creating its own thread.
    return new SingleScheduleWorker((ScheduledExecutorService) executorRef.get());
  }

  @Override
  public final Subscription scheduleDirect(Runnable decoratedRun, long delay, TimeUnit unit) {
    ScheduledRunnable task = new ScheduledRunnable(decoratedRun);
    try
    {
      // Zero or negative delays are submitted for immediate execution; positive ones are scheduled
      // after the delay in the given unit.
      if (delay <= 0L) {
        task.setFuture(((ScheduledExecutorService)executorRef.get()).submit(task));
      } else {
        task.setFuture(((ScheduledExecutorService)executorRef.get())
            .schedule(task, delay, unit));
      }
      // The ScheduledRunnable holds its Future, so it serves as the subscription the caller uses
      // to cancel.
      return task;
    }
    catch (RejectedExecutionException e)
    {
      // A rejected task, such as one sent to a shut-down executor, is reported through ErrorUtils
      // and an empty subscription is returned instead of throwing.
      ErrorUtils.onError(e);
      return EmptyDisposable.INSTANCE;
    }
  }
}
