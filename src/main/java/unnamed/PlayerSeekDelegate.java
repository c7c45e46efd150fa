package unnamed;

/**
 * The seek bar delegate of the player screen: the screen it drives, and the position where the
 * current drag began.
 */
public final class PlayerSeekDelegate implements SeekDelegate {

    public final Object owner;
    public long startPosition;

    public PlayerSeekDelegate(Object owner) {
        this.owner = owner;
    }
}
