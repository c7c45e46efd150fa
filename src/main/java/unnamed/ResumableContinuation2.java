/*
 * Continuation for a suspending call in SuspendLambdaBody: on resume it stores the result, sets
 * the sign bit of resultFlags, and re-enters the owner's execute with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation2 extends ContinuationImpl {
    public final SuspendLambdaBody owner;
    public int resultFlags;
    public Object result;
    public SuspendLambdaBody pendingCall;

    public ResumableContinuation2(
            SuspendLambdaBody owner, ContinuationCallback parentContext) {
        super(parentContext);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this continuation as resumed before re-entering the owner.
        this.resultFlags |= Integer.MIN_VALUE;
        // The owner's return value becomes this method's result, and the owner can read result and
        // resultFlags from the object it receives.
        return owner.execute(this);
    }
}
