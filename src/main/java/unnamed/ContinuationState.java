/*
 * Resume frame for CoroutineScopeHolder.execute: the untyped fields, flow and channel hold values
 * across suspension, and invokeSuspend re-enters execute with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public int label;
    public Object value;
    public Flow flow;
    public Channel channel;

    public final CoroutineScopeHolder owner;

    public ContinuationState(CoroutineScopeHolder t, Continuation vf) {
        super(vf);
        this.owner = t;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Each resume sets the top bit of label while the lower bits keep the state; execute gets
        // null as its first argument and reads the result from value.
        this.label |= 0x80000000;
        return owner.execute(null, this);
    }
}
