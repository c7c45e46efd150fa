package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What runs when a core job has finished, picked by kind; target is cast per kind.
 * Kind 0: the core controller's resume job is done.
 */
public final class CoreJob implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public CoreJob(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        switch (kind) {
            default:
                CoreController controller = (CoreController) target;
                Logger.logDebug(CoreController.TAG, "unsuspend core: done, " + controller.state);
                return Unit.INSTANCE;
        }
    }
}
