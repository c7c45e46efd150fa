/*
 * Implements immediate execution as a schedule call with zero delay, so subclasses only need to
 * provide schedule.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class ScheduledExecutorBase implements Lk {
    public Lk execute(Runnable runnable) {
        return schedule(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract Lk schedule(Runnable runnable, long delay, TimeUnit unit);
}
