/*
 * Holds the suspension state for SuspendWorker.process. On resume it stores the incoming result,
 * marks the resume and calls process again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl
{
    public final SuspendWorker owner;
    public SuspendWorker savedWorker;
    public Object result;
    public int resumeCount;
    public Object value;
    
    public SuspendContinuation(final SuspendWorker owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower 31 bits unchanged.
        this.resumeCount |= Integer.MIN_VALUE;
        return this.owner.process(null, (Continuation)this);
    }
}
