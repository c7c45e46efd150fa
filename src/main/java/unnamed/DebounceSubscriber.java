/*
 * Debounces items: each incoming item replaces any pending task with a new one scheduled after the
 * timeout, so only an item followed by a quiet period reaches the task. Completion runs the
 * pending task at once before completing, while an error drops it. After either one, done blocks
 * further input and the worker is disposed.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DebounceSubscriber implements Observer2, Subscription {
    public final Observer2 downstream;
    public final long timeout;
    public final TimeUnit unit;
    public final SchedulerWorker scheduler;
    public Subscription upstream;
    /**
     * Incremented for each item; every new task is created with the value current at that moment.
     */
    public volatile long index;
    public boolean done;
    public DebounceTask debounceTask;

    public DebounceSubscriber(WrappedObserver downstream, long timeout, TimeUnit unit, SchedulerWorker scheduler) {
        this.downstream = downstream;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void onSubscribe(Subscription upstream) {
        // upstream is stored, and this object handed downstream, only when validate accepts the
        // pair.
        if (SubscriptionHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (done) return;
        index++;
        DebounceTask currentTask = debounceTask;
        // With a 200 ms timeout and items at 0, 100 and 150 ms, the first two tasks are disposed
        // as the next item arrives, and only the third remains, scheduled for 350 ms.
        if (currentTask != null) SubscriptionHelper.dispose(currentTask);
        DebounceTask debounceTask = new DebounceTask(t, index, this);
        this.debounceTask = debounceTask;
        SubscriptionHelper.replace(debounceTask, scheduler.schedule(debounceTask, timeout, unit));
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            // A second terminal signal is reported instead of being delivered downstream.
            KotlinIntrinsics.reportError(e);
            return;
        }
        DebounceTask currentTask = debounceTask;
        if (currentTask != null) SubscriptionHelper.dispose(currentTask);
        done = true;
        downstream.onError(e);
        scheduler.dispose();
    }

    @Override
    public final void onComplete() {
        if (done) return;
        done = true;
        // Guards against calls to onNext after onComplete
        DebounceTask currentTask = debounceTask;
        if (currentTask != null) SubscriptionHelper.dispose(currentTask);
        // Emit the pending item before completing
        if (currentTask != null) currentTask.run();
        downstream.onComplete();
        scheduler.dispose();
    }

    @Override
    public final void dispose() {
        upstream.dispose();
        scheduler.dispose();
    }
}
