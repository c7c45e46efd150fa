/*
 * Adapts one stored Function1 into an RxJava Function so it can be handed to stream operators.
 * Each apply call passes the incoming value, together with the stored function, to one of four
 * static handlers chosen by the variant fixed at construction.
 */
package com.ralvovio.synccore;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

public final class ReactiveWorkerDispatcher implements Function<Object, Object> {
    public final int variant;
    public final Function1 jobId;

    public ReactiveWorkerDispatcher(int variant, Function1 objectFunction) {
        this.variant = variant;
        this.jobId = objectFunction;
    }

    @Override
    public final Object apply(Object obj) {
        // variant selects which ReactiveWorker step this mapper forwards to
        switch (variant) {
            case 0:
                return ReactiveWorker$1.applyMapper(jobId, obj);
            case 1:
                return ReactiveWorker$1.applyErrorResume(jobId, obj);
            case 2:
                return ReactiveWorker$2.applyMapper(jobId, obj);
            // Any variant other than 0, 1 or 2, including negative values, falls through to this
            // handler.
            default:
                return ReactiveWorker$2.applyErrorResume(jobId, obj);
        }
    }
}
