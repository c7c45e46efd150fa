/*
 * Adapts a CallbackHandler to CancellableContinuation and ItemSelectionListener: every call except
 * tryResume is forwarded unchanged to delegate.
 */
package unnamed;

import kotlin.Unit;

public final class State implements CancellableContinuation, ItemSelectionListener {
    public final ReferenceHolder owner;
    public final CallbackHandler delegate;
    public final Object pendingState;

    public State(ReferenceHolder _owner, CallbackHandler _delegate) {
        this.owner = _owner;
        this.delegate = _delegate;
        this.pendingState = null;
    }

    @Override
    public final void onItemSelected(ItemSource view, int index) {
        CallbackHandler continuation = this.delegate;
        continuation.onItemSelected(view, index);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void complete(Object value) {
        CallbackHandler continuation = this.delegate;
        continuation.complete(value);
    }

    @Override
    public final ClosedMarker tryResume(ObjectFunction notifyOnCancel, Object throwable) {
        // The value must be a Unit, or the cast fails.
        Unit value = (Unit) throwable;
        ReferenceHolder continuation = this.owner;
        // Built from owner and this wrapper, this handler is given to delegate as the cancellation
        // callback in place of notifyOnCancel.
        CompletionHandler continuation2 = new CompletionHandler(continuation, this, 1);
        ClosedMarker tryResumeResult = this.delegate.tryResume(continuation2, value);
        // On a non-null result, owner's slot in atomicRef is set to pendingState, which is always
        // null because the only constructor sets it.
        if (tryResumeResult != null) {
            ReferenceHolder.atomicRef.set(continuation, this.pendingState);
        }
        return tryResumeResult;
    }

    @Override
    public final boolean cancel(Throwable input) {
        return delegate.cancel(input);
    }

    @Override
    public final void resume(Object value) {
        delegate.resume(value);
    }
}
