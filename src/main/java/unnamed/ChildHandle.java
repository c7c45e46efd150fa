/*
 * Ties a child job to its owning job: when invoked with a failure, it cancels the child from the
 * owner. Whether a cancellation is handled is left to the owner.
 */
package unnamed;

import kotlin.Unit;

public final class ChildHandle extends CompletionNode implements CancellableChild {
    public final ChildJob handle;

    public ChildHandle(BaseJob handle) {
        this.handle = handle;
    }

    @Override
    public final boolean handleCancel(Throwable th) {
        return getOwner().shouldHandle(th);
    }

    @Override
    public final Object invoke(Object obj) {
        cancelParent((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void cancelParent(Throwable th) {
        BaseJob owner = getOwner();
        ((BaseJob) this.handle).cancelFrom(owner);
    }
}
