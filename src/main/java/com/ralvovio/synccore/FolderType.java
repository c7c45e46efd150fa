/*
 * Maps the core's numeric folder type codes to enum values, with Unknown for any code not listed.
 */
package com.ralvovio.synccore;

public enum FolderType {
    ReadWrite(0),
    ReadOnly(1),
    Virtual(2),
    VirtualReadOnly(3),
    MobileBackup(4),
    Remote(5),
    Master(6),
    Unknown(-1);

    private final int index;

    FolderType(int index) {
        this.index = index;
    }

    public static FolderType getType(int index) {
        // Linear scan over all values: getType(5) gives Remote and getType(9) gives Unknown.
        for (FolderType type : values())
            if (type.index() == index)
                return type;
        return Unknown;
    }

    public int index() {
        return index;
    }

    public boolean isBackup() {
        return this == MobileBackup;
    }

    public boolean isRemote() {
        return this == Remote;
    }

    /**
     * Both virtual kinds count, the read-only one included.
     */
    public boolean isVirtual() {
        return this == Virtual || this == VirtualReadOnly;
    }
}
