/*
 * Completion step: passes job.result to job.complete only when it is non-null, so a job whose
 * perform threw before any result was stored is returned without completing.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Job;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ReactiveWorker$2$1 extends Lambda implements Function1 {
    public static final ReactiveWorker$2$1 INSTANCE;

    public final Job invoke(Job job) {
        Intrinsics.checkNotNullParameter(job, "job");
        Object result = job.result;
        if (result != null) {
            job.complete(result);
        }
        return job;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Job) o);
    }

    public ReactiveWorker$2$1() {
        super(1);
    }

    static {
        INSTANCE = new ReactiveWorker$2$1();
    }
}
