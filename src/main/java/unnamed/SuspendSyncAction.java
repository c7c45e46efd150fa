/*
 * Singleton no-argument function reference that calls uSyncLib.suspend() and returns Unit, so the
 * suspend call can be passed wherever a Function0 is expected.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import com.ralvovio.synccore.uSyncLib;

public final class SuspendSyncAction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    /**
     * Arity 0, owner uSyncLib and the "suspend()V" signature describe the referenced static method
     * for Kotlin's reflection metadata.
     */
    public static final SuspendSyncAction INSTANCE = new SuspendSyncAction(0, uSyncLib.class, "suspend", "suspend()V", 0);

    public SuspendSyncAction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        uSyncLib.suspend();
        return Unit.INSTANCE;
    }
}
