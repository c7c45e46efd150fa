package unnamed;

import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that first take the given priority and strict-mode policy, then run their task
 * (DispatchRunnable kind 9).
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();

    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return DEFAULT.newThread(new DispatchRunnable(9, this, runnable));
    }
}
