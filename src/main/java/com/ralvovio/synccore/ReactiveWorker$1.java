/*
 * Turns each incoming Job into a one-item inner Flowable that performs it on the worker's
 * performing scheduler. The map goes through ReactiveWorker$1$1, which stores perform's result on
 * the job; a failure there goes to ReactiveWorker$1$2, which logs it and substitutes the same job,
 * so one failing perform does not end the outer stream. applyMapper and applyErrorResume are
 * static bridges that invoke a Function1 and cast its result.
 */
package com.ralvovio.synccore;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Job;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ReactiveWorker$1 extends Lambda implements Function1 {
    final ReactiveWorker worker;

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
        return invoke((Job)p1);
    }

    public final Publisher invoke(final Job it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // subscribeOn moves the emission and the map below onto the performing pool, so perform
        // runs there rather than on the single observeOn thread.
        Flowable createJob = Flowable.just(it).subscribeOn(this.worker.getPerformingScheduler());
        ReactiveWorkerDispatcher mapJob = new ReactiveWorkerDispatcher(0, ReactiveWorker$1$1.INSTANCE);
        Flowable mappedJob = createJob.map(mapJob);
        ReactiveWorkerDispatcher errorJob = new ReactiveWorkerDispatcher(1, new ReactiveWorker$1$2(this.worker, it));
        return mappedJob.onErrorResumeNext(errorJob);
    }

    public ReactiveWorker$1(ReactiveWorker worker) {
        super(1);
        this.worker = worker;
    }
}
