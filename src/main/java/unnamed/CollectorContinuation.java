/*
 * Holds the state of a suspended ScreenUtils.runSuspend call; resuming stores the result, sets
 * label's sign bit and re-enters runSuspend with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public CollectorRef flowCollector;
    public SerializableHolder continuation;
    public Object result;
    public int label;

    public CollectorContinuation(ContinuationLink parent) {
        super(parent);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return ScreenUtils.runSuspend(null, this);
    }
}
