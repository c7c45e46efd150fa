/*
 * A Kotlin function reference to RecheckTarget.recheck: invoking the shared RECHECK instance with
 * a target calls recheck on it and returns Unit. A null argument fails the not-null check before
 * recheck runs.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RecheckFunction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final RecheckFunction RECHECK = new RecheckFunction(1, RecheckTarget.class, "recheck", "recheck()V", 0);

    public RecheckFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        RecheckTarget target = (RecheckTarget) p0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "p0");
        target.recheck();
        return kotlin.Unit.INSTANCE;
    }
}
