/*
 * Stores the value a suspended call resumed with, sets the top bit of resultState, and calls
 * AppServiceHub.fetchInstallationId again with itself, so the state machine continues from its
 * saved step.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object unusedResult;
    public Object value;
    public int resultState;
    public final AppServiceHub hub;

    public ResumeContinuation(AppServiceHub appServiceHub, Continuation continuation) {
        super(continuation);
        this.hub = appServiceHub;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.hub.fetchInstallationId(null, this);
    }
}
