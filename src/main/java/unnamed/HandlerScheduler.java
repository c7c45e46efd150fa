/*
 * Schedules work on an Android Handler: each worker is a HandlerWorker on the same handler, and a
 * delayed runnable is wrapped in a ScheduledHandlerRunnable, sent as a message callback and
 * returned as its Subscription.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final SchedulerWorker createScheduler() {
        return new HandlerWorker(this.handler, false);
    }

    @Override
    public final Subscription scheduleDelayed(Runnable runnable, long delay, TimeUnit unit) {
        Objects.requireNonNull(unit, "unit == null");
        ScheduledHandlerRunnable scheduled = new ScheduledHandlerRunnable(this.handler, runnable);
        // The delay is converted to whole milliseconds, so sub-millisecond delays become 0.
        this.handler.sendMessageDelayed(Message.obtain(this.handler, scheduled), unit.toMillis(delay));
        return scheduled;
    }
}
