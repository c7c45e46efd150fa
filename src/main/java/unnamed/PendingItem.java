/*
 * Record of a typed Format payload with first and last seen times; only tag can be changed after
 * construction.
 */
package unnamed;

public final class PendingItem {
    public final long firstSeen;
    public final long lastSeen;
    public final int type;
    public Object tag;
    public final Format payload;

    public PendingItem(final int type, final Format payload, final long firstSeen, final long lastSeen) {
        this.type = type;
        this.payload = payload;
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
    }
}
