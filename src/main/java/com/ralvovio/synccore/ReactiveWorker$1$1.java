/*
 * Perform step: stores the return of job.perform() in job.result and returns the same Job for the
 * completion step; if perform throws, result is not assigned and the exception propagates.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Job;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ReactiveWorker$1$1 extends Lambda implements Function1 {
    public static final ReactiveWorker$1$1 INSTANCE;

    public final Job invoke(Job job) {
        Intrinsics.checkNotNullParameter(job, "job");
        job.result = job.perform();
        return job;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Job) o);
    }

    public ReactiveWorker$1$1() {
        super(1);
    }

    static {
        INSTANCE = new ReactiveWorker$1$1();
    }
}
