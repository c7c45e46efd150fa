/*
 * Holds a single static Scheduler built on a Handler for the main looper, created when the class
 * is first initialized.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class SchedulerProvider {

    public static final Scheduler mainExecutor;

    static {
        mainExecutor = new Scheduler(new Handler(Looper.getMainLooper()));
    }
}
