/*
 * Adapts a Subscription to the Future interface. cancel unsubscribes the job and still returns
 * false. Both get overloads return null at once without waiting, and isCancelled and isDone always
 * report false.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class CancelableFuture implements Future {
    public final Subscription job;

    public CancelableFuture(Subscription job) {
        this.job = job;
    }

    @Override
    public final boolean cancel(boolean z) {
        this.job.unsubscribe();
        return false;
    }

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) {
        return null;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return false;
    }
}
