package unnamed;

/**
 * The current overall transfer speeds and totals of the core, in bytes per second and bytes; the
 * status notification and the speed strips read them.
 */
public final class TransferStats {
    private static final TransferStats INSTANCE = new TransferStats();

    public volatile long rxSpeed;
    public volatile long txSpeed;
    public volatile long download;
    public volatile long upload;

    private TransferStats() {
    }

    public static TransferStats getInstance() {
        return INSTANCE;
    }

    public static TransferStats get() {
        return INSTANCE;
    }
}
