/*
 * Holds one warning record with its own, shorter WarningType list. It is built only through
 * create, which maps an ordinal to a constant and scales the timestamp.
 */
package com.ralvovio.synccore;

public class TransferWarningOld {

    public enum WarningType {
        INVALID,
        CONFLICT,
        LOCKED_FILES,
        MODIFIED_FILES,
        TIME_DIFF,
        PERMISSIONS_FAILED_FILES,
        NO_ONLINE_PEERS,
        NO_SOURCE
    }

    private int id;
    private WarningType warningType;
    private long lastUpdated;
    private boolean isIgnored;
    private int size;

    public static TransferWarningOld create(int id, int warningTypeIndex, long lastUpdated, boolean isIgnored, int size) {
        final TransferWarningOld entity = new TransferWarningOld();

        entity.id = id;
        // The index is an ordinal into this class's eight constants. So 5 means
        // PERMISSIONS_FAILED_FILES here but CANNOT_WRITE_ACL in TransferWarning.WarningType, and
        // out-of-range values throw.
        entity.warningType = WarningType.values()[warningTypeIndex];
        // Stores a thousand times the argument, so 1700 becomes 1700000; huge inputs overflow the
        // long silently.
        entity.lastUpdated = lastUpdated * 1000;
        entity.isIgnored = isIgnored;
        entity.size = size;

        return entity;
    }

    public int getId() {
        return id;
    }

    public WarningType getWarningType() {
        return warningType;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public boolean isIgnored() {
        return isIgnored;
    }

    public int getSize() {
        return size;
    }
}
