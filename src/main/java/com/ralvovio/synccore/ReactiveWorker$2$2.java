package com.ralvovio.synccore;

import unnamed.Flowable;
import unnamed.Intrinsics;
import unnamed.Job;
import unnamed.LambdaBase;
import unnamed.Logger;
import unnamed.ObjectFunction;
import unnamed.Publisher;

/**
 * Error handler for the complete stage. It logs the error and re-emits the job, keeping the shared
 * stream alive after a failing complete.
 */
final class ReactiveWorker$2$2 extends LambdaBase implements ObjectFunction {
    final ReactiveWorker worker;
    final Job job;

    public ReactiveWorker$2$2(ReactiveWorker worker, Job job) {
        super(1);
        this.worker = worker;
        this.job = job;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Throwable) o);
    }

    public final Publisher invoke(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Logger.error(this.worker.getTAG(), "Error while completing job (" + this.job.getClass().getSimpleName() + "): ", t);
        // The job is emitted again but complete is not retried.
        return Flowable.just(this.job);
    }

}
