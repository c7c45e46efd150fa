/*
 * Kotlin function reference to MediaScanNotifier's no-argument constructor. Each invoke creates a
 * new notifier, registers it with EventHub's shared instance with arguments 5 and 6, and returns
 * it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FactoryStub extends FunctionReferenceImpl implements Function0 {
    public static final FactoryStub INSTANCE = new FactoryStub(0, MediaScanNotifier.class, "<init>", "<init>()V", 0);

    public FactoryStub(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        MediaScanNotifier notifier = new MediaScanNotifier();
        EventHub.getInstance().register(notifier, 5, 6);
        return notifier;
    }

}
