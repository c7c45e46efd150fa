/*
 * Runs jobs inline on the caller's thread as a singleton Worker. The two-function overload wraps
 * perform and complete in a CallbackJob and passes it to the Job overload, so both paths end in
 * the same run-then-complete sequence, and perform has returned before addJob does.
 */
package com.ralvovio.synccore;

import unnamed.CallbackJob;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Job;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Worker;

public final class SyncWorker implements Worker
{
    // Instance
    public static final SyncWorker INSTANCE = new SyncWorker();

    // Ctr
    private SyncWorker()
    {

    }

    // Methods
    // Runs the job synchronously and passes a non-null result to its completion
    @Override
    public <T> void addJob(Job<T> job)
    {
        Intrinsics.checkNotNullParameter(job, "job");

        T result = job.perform();
        // The result is stored on the job even when it is null; in that case complete is skipped.
        job.result = result;
        if (result != null)
        {
            job.complete(result);
        }
    }

    @Override
    public <T> void addJob(Function0 perform, Function1 complete)
    {
        Intrinsics.checkNotNullParameter(perform, "perform");
        Intrinsics.checkNotNullParameter(complete, "complete");

        Job<T> job = new CallbackJob<>(perform, complete);
        addJob(job);
    }

    // Does nothing beyond the null check
    public <T> void removeJob(Job<T> job)
    {
        Intrinsics.checkNotNullParameter(job, "job");
    }
}
