/*
 * Kotlin one-argument lambda that takes a path string and reports it to Analytics as event 58,
 * together with the stored transfer id and flags, then returns Unit.
 */
package unnamed;

public final class TransferPathCallback extends kotlin.jvm.internal.Lambda<Object> implements ObjectFunction {

    public final long transferId;
    public final int flags;

    public TransferPathCallback(long transferId, int flags) {
        // 1 is the lambda's arity, matching the single argument invoke takes.
        super(1);
        this.transferId = transferId;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a String throws ClassCastException before anything is tracked.
        String path = (String) obj;
        Analytics.getInstance().track(58, this.transferId, path, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
