package unnamed;

/**
 * The shared fallback encoder (kind 2) that BroadcastRegistrar.ENCODER holds.
 */
public final class ObjectEncoderImpl {
    public final int kind;

    public ObjectEncoderImpl(int kind) {
        this.kind = kind;
    }
}
