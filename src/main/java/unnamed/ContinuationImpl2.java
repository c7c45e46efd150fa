package unnamed;

public final class ContinuationImpl2 extends ContinuationBase {
    public final Dispatcher owner;
    public int label;
    public Object result;
    public ContinuationState2 state;

    public ContinuationImpl2(Dispatcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;

    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
