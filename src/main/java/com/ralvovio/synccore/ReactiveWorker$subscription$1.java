/*
 * Final onNext action of the worker's pipeline: it ignores each Job and returns Unit, because
 * perform and complete have already run by the time a job reaches the subscriber.
 */
package com.ralvovio.synccore;

import unnamed.Job;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ReactiveWorker$subscription$1 extends Lambda implements Function1 {
    public static final ReactiveWorker$subscription$1 INSTANCE;

    @Override
    public Object invoke(Object o) {
        invoke((Job) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Job job) {
    }

    public ReactiveWorker$subscription$1() {
        super(1);
    }

    static {
        INSTANCE = new ReactiveWorker$subscription$1();
    }
}
