/*
 * Error fallback for the completion step, bound to one worker and one job: if complete throws, it
 * logs the Throwable with the job's simple class name under the worker's TAG and emits that job
 * alone, so later jobs keep flowing.
 */
package com.ralvovio.synccore;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Job;
import kotlin.jvm.internal.Lambda;
import unnamed.Logger;
import kotlin.jvm.functions.Function1;
import org.reactivestreams.Publisher;

final class ReactiveWorker$2$2 extends Lambda implements Function1 {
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
        return Flowable.just(this.job);
    }

}
