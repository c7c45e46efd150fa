/*
 * Hands finished core jobs to one shared background queue. addCompleted wraps each job in a
 * DispatchingRunnable and posts it to the static queue, which is created when the class loads.
 */
package com.ralvovio.synccore;

import unnamed.CoreJob;
import unnamed.DispatchQueue;
import unnamed.DispatchingRunnable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TaskPriority;

public final class CoreCompleter {
    private static final DispatchQueue completeQueue;

    static {
        // loads TaskPriority before the queue is created
        TaskPriority[] priorities = TaskPriority.values();
        completeQueue = new DispatchQueue("CoreCompleterThread");
    }

    public static final CoreCompleter INSTANCE = new CoreCompleter();
    private CoreCompleter() {}

    public void addCompleted(CoreJob job) {
        // A null job is rejected before anything is queued.
        Intrinsics.checkNotNullParameter(job, "job");
        completeQueue.post(new DispatchingRunnable(job, 8));
    }
}
