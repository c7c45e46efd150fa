package unnamed;

import kotlin.Unit;

/** Run on each extension of the core manager when the core is not loaded: a running one stops. */
public final class IdleTask implements kotlin.jvm.functions.Function1 {
    public static final IdleTask INSTANCE = new IdleTask();

    @Override
    public Object invoke(Object extension) {
        ((CoreExtension) extension).stopIfStarted();
        return Unit.INSTANCE;
    }
}
