/*
 * Describes one user of a folder: access type, self, online and managed flags, an online device
 * count and an optional array of that user's FolderPeerEntry devices. create builds an entry from
 * ordinal ints for AccessType and PeerStatus, and equality and hashing use the id only.
 */
package com.ralvovio.sync.service;

import unnamed.AccessType;
import unnamed.FolderEntry;
import unnamed.PeerStatus;

public class FolderUserEntry extends FolderEntry {
    public String id;
    public String name;
    public FolderPeerEntry[] devices;
    public boolean isSelf;
    public boolean isOnline;
    public boolean isManaged;
    public AccessType accessType;
    public int onlineDevices;

    public FolderUserEntry(String id, String name, AccessType accessType, boolean isSelf) {
        this.id = id;
        this.name = name;
        this.accessType = accessType;
        this.isSelf = isSelf;
    }

    public FolderUserEntry() {}

    public AccessType getAccessType(){ return  accessType; }
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public FolderPeerEntry[] getDevices() {
        return devices;
    }

    public int getDevicesCount() {
        // A null devices array counts as zero devices.
        return (devices == null) ? 0 : devices.length;
    }

    public static FolderUserEntry create(int accessType, String id, String name, boolean isSelf, boolean isManaged, int peerStatus, int onlineDevices) {
        FolderUserEntry result = new FolderUserEntry();
        // accessType and peerStatus are indexes into the enum values arrays; an out-of-range int
        // throws ArrayIndexOutOfBoundsException.
        result.accessType = AccessType.values()[accessType];
        result.id = id;
        result.name = name;
        result.isSelf = isSelf;
        result.isManaged = isManaged;
        result.peerStatus = PeerStatus.values()[peerStatus];
        result.onlineDevices = onlineDevices;
        return result;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FolderUserEntry that = (FolderUserEntry) o;

        // id must be non-null before equals or hashCode is called, since both call methods on it
        // directly.
        return id.equals(that.id);

    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
