package unnamed;

/** A folder's network choice for the core: the least network it may sync on (CoreNetworkType code). */
public final class NetworkStateRecord {
    public final long folderId;
    public final int type;
    public final boolean value;

    public NetworkStateRecord(long folderId, int type, boolean value) {
        this.folderId = folderId;
        this.type = type;
        this.value = value;
    }
}
