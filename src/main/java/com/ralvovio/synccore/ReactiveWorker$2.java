/*
 * Mirrors ReactiveWorker$1 for the completion stage. Each Job becomes a one-item Flowable
 * subscribed on the completing scheduler and mapped through ReactiveWorker$2$1 to call complete,
 * with ReactiveWorker$2$2 as the resume handler that logs a failure and emits the job again.
 * Running complete on its own pool keeps completions from occupying performer threads.
 */
package com.ralvovio.synccore;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Job;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ReactiveWorker$2 extends Lambda implements Function1 {
    final ReactiveWorker worker;

    public ReactiveWorker$2(ReactiveWorker worker) {
        super(1);
        this.worker = worker;
    }

    // Static bridges to the lambda bodies
    public static Job applyMapper(Function1 function, Object value) {
        return invoke$lambda$0(function, value);
    }

    public static Publisher applyErrorResume(Function1 function, Object value) {
        return invoke$lambda$1(function, value);
    }

    private static final Job invoke$lambda$0(Function1 $tmp0, Object p0) {
        return (Job) $tmp0.invoke(p0);
    }

    private static final Publisher invoke$lambda$1(Function1 $tmp0, Object p0) {
        return (Publisher) $tmp0.invoke(p0);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((Job) p1);
    }

    public final Publisher invoke(final Job it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // subscribeOn places the complete call on the completing pool; under that pool's
        // caller-runs policy, a full queue runs it on the thread that submitted the task.
        Flowable createJob = Flowable.just(it).subscribeOn(this.worker.getCompletingScheduler());
        ReactiveWorkerDispatcher mapJob = new ReactiveWorkerDispatcher(2, ReactiveWorker$2$1.INSTANCE);
        Flowable mappedJob = createJob.map(mapJob);
        ReactiveWorkerDispatcher errorJob = new ReactiveWorkerDispatcher(3, new ReactiveWorker$2$2(this.worker, it));
        return mappedJob.onErrorResumeNext(errorJob);
    }
}
