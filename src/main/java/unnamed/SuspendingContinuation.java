/*
 * Saves the state of a suspended FlowProcessor.process call. When the coroutine resumes,
 * invokeSuspend stores the resumed value in input and calls process again with this same object,
 * so that call can continue where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public ValueCollector flowCollector;
    public Object input;
    public final FlowProcessor owner;
    public int labelBits;

    public SuspendingContinuation(FlowProcessor owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sign bit flags the label so the callee knows it is being resumed.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
