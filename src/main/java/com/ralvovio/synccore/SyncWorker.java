package com.ralvovio.synccore;

import unnamed.CallbackJob;
import unnamed.Intrinsics;
import unnamed.Job;
import unnamed.NoArgFunction;
import unnamed.ObjectFunction;
import unnamed.Worker;

/**
 * Worker that runs jobs inline on the calling thread instead of queueing them.
 */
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
        Intrinsics.l(job, "job");

        // perform runs before addJob returns; the result is stored even when null, but complete is
        // skipped for null.
        T result = job.perform();
        job.result = result;
        if (result != null)
        {
            job.complete(result);
        }
    }

    @Override
    public <T> void addJob(NoArgFunction perform, ObjectFunction complete)
    {
        Intrinsics.l(perform, "perform");
        Intrinsics.l(complete, "complete");

        // Wraps the two callbacks so they follow the same inline path as a Job.
        Job<T> job = new CallbackJob<>(perform, complete);
        addJob(job);
    }

    // Does nothing beyond the null check
    public <T> void removeJob(Job<T> job)
    {
        // Jobs finish inside addJob, so there is never a pending job to remove.
        Intrinsics.l(job, "job");
    }
}
