/*
 * Continuation object for a suspending call in SyncCoroutineImpl: on resumption it stores the
 * result in pendingValue, sets the top bit of label, and calls runner.b with itself again.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public final SyncCoroutineImpl runner;

    public int label;
    public Object pendingValue;
    public SyncCoroutineImpl upstreamResult;

    public ResumableContinuation(SyncCoroutineImpl runner, Continuation continuation) {
        super(continuation);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingValue = obj;
        this.label |= Integer.MIN_VALUE;
        return runner.b(this);
    }
}
