/*
 * Describes one user of a shared folder, with their access level, flags and the devices they own.
 * Equality and hashing use id alone, and online state is worked out from peerStatus on each call.
 */
package com.ralvovio.synccore;

public class FolderUserEntry extends Peer {
    public AccessType accessType;
    public FolderPeerEntry[] devices;
    public String id;
    public boolean isManaged;
    public boolean isSelf;
    public String name;
    public int onlineDevices;

    public static FolderUserEntry create(
            int accessTypeRaw,
            String id,
            String name,
            boolean isSelf,
            boolean isManaged,
            int peerStatusRaw,
            int onlineDevices,
            FolderPeerEntry[] devices) {
        FolderUserEntry entry = new FolderUserEntry();
        // Raw access and status values are enum ordinals; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        entry.accessType = AccessType.values()[accessTypeRaw];
        entry.id = id;
        entry.name = name;
        entry.isSelf = isSelf;
        entry.isManaged = isManaged;
        entry.peerStatus = PeerStatus.values()[peerStatusRaw];
        entry.onlineDevices = onlineDevices;
        entry.devices = devices;
        return entry;
    }

    /**
     * This constructor leaves peerStatus and devices unset, so getDevicesCount returns 0.
     */
    public FolderUserEntry(String id, String name, AccessType accessType, boolean isSelf) {
        this.id = id;
        this.name = name;
        this.accessType = accessType;
        this.isSelf = isSelf;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        // Needs a non-null id on this entry, as hashCode does.
        return this.id.equals(((FolderUserEntry) obj).id);
    }

    public AccessType getAccessType() {
        return this.accessType;
    }

    public FolderPeerEntry[] getDevices() {
        return this.devices;
    }

    public int getDevicesCount() {
        // A null devices array counts as zero devices.
        return this.devices != null ? this.devices.length : 0;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int hashCode() {
        return this.id.hashCode();
    }

    public boolean isOnline() {
        // Derived from the current status on each call rather than stored, so setting peerStatus
        // changes the result at once.
        return this.peerStatus != PeerStatus.PEER_OFFLINE;
    }

    public boolean isSelf() {
        return this.isSelf;
    }

    public FolderUserEntry() {
    }
}
