package com.ralvovio.synccore;

import unnamed.ObjectFunction;
import unnamed.ResultMapper;

/**
 * One mapper class for four ReactiveWorker steps, chosen by variant.
 */
public final class ReactiveWorkerDispatcher implements ResultMapper {
    public final int variant;
    public final ObjectFunction jobId;

    public ReactiveWorkerDispatcher(int variant, ObjectFunction objectFunction) {
        this.variant = variant;
        this.jobId = objectFunction;
    }

    @Override
    public final Object apply(Object obj) {
        // variant selects which ReactiveWorker step this mapper forwards to
        switch (variant) {
            case 0:
                return ReactiveWorker$1.mapJob(jobId, obj);
            case 1:
                return ReactiveWorker$1.flatMapJobResult(jobId, obj);
            case 2:
                return ReactiveWorker$2.mapJob(jobId, obj);
            // Any variant other than 0, 1 or 2 falls through to this branch, including negative
            // values.
            default:
                return ReactiveWorker$2.flatMapJobResult(jobId, obj);
        }
    }
}
