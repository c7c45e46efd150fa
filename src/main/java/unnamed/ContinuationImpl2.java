/*
 * Resumption state for the suspend function Dispatcher.dispatch. When resumed, it stores the
 * result, flags the label and re-enters dispatch with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public final Dispatcher owner;
    public int label;
    public Object result;
    public ContinuationState2 state;

    public ContinuationImpl2(Dispatcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In Kotlin's continuation convention the sign bit marks a resume, and the step number
        // lives in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
