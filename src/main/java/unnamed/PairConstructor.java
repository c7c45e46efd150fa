/*
 * Singleton function reference to Pair2's two-argument constructor. invoke rejects a null for
 * either argument with an IllegalArgumentException, passing it through
 * KotlinIntrinsics.sanitizeStackTrace first, then builds a new Pair2. getName, getOwner and
 * getSignature report the reference's reflective identity: the JVM constructor name, Pair2's
 * KClass, and a descriptor taking two Objects and returning void.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PairConstructor extends FunctionReferenceBase2 implements SuspendFunction2 {

    /**
     * Arity 2 with no bound receiver; owner, name and signature are passed as null because the
     * overridden getters below supply them.
     */
    public static final PairConstructor INSTANCE = new PairConstructor(2, NoReceiver.NO_RECEIVER, null, null, null, 0);

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (p1 == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(KotlinIntrinsics.createParameterIsNullExceptionMessage("p1"));
            KotlinIntrinsics.sanitizeStackTrace(illegalArgumentException, KotlinIntrinsics.class.getName());
            throw illegalArgumentException;
        }
        // p1 is checked first, so when both arguments are null the message names p1.
        if (p2 == null) {
            IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException(KotlinIntrinsics.createParameterIsNullExceptionMessage("p2"));
            KotlinIntrinsics.sanitizeStackTrace(illegalArgumentException2, KotlinIntrinsics.class.getName());
            throw illegalArgumentException2;
        }
        Pair2 pair2 = new Pair2(p1, p2);
        return pair2;
    }

    public PairConstructor(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KClass getOwner() {
        return ReflectionFactory.getOrCreateKotlinClass(Pair2.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Object;Ljava/lang/Object;)V";
    }
}
