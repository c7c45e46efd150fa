/*
 * Error fallback for the perform step, bound to one worker and one job: it logs the Throwable
 * under the worker's TAG with the job's simple class name, then returns a one-item Flowable of
 * that job so the stream continues instead of ending.
 */
package com.ralvovio.synccore;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Job;
import kotlin.jvm.internal.Lambda;
import unnamed.Logger;
import kotlin.jvm.functions.Function1;
import org.reactivestreams.Publisher;

final class ReactiveWorker$1$2 extends Lambda implements Function1 {
    final ReactiveWorker worker;
    final Job job;

    public ReactiveWorker$1$2(ReactiveWorker worker, Job job) {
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
        Logger.error(this.worker.getTAG(), "Error while performing job (" + this.job.getClass().getSimpleName() + "): ", t);
        return Flowable.just(job);
    }
}
