/*
 * Holds one folder access request: the folder, the requesting identity, the requested and granted
 * access levels, the time, the folder name and the address, plus whether it is still pending.
 * create builds an entry from raw integers and strings, turning the access codes into AccessType
 * values by ordinal. update overwrites an entry in place from another one and reuses the existing
 * identity object when there is one.
 */
package com.ralvovio.synccore;

import unnamed.RepositoryResult;

public class AccessRequestEntry implements RepositoryResult {

    public long folderId;
    public UserIdentityEntry userIdentityEntry;
    public long time;
    public String folderName;
    public AccessType requestedAccess, grantedAccess;
    public String ip;
    boolean isPending;

    public AccessRequestEntry(boolean isPending, long folderId, long time, AccessType requestedAccess, AccessType grantedAccess,
                              UserIdentityEntry userIdentityEntry, String folderName, String ip) {
        this.isPending = isPending;
        this.folderId = folderId;
        this.userIdentityEntry = userIdentityEntry;
        this.time = time;
        this.folderName = folderName;
        this.requestedAccess = requestedAccess;
        this.grantedAccess = grantedAccess;
        this.ip = ip;
    }

    /**
     * Both access arguments are ordinals, so 2 gives READ_ONLY and 3 gives READ_WRITE, and any
     * value outside 0..6 throws ArrayIndexOutOfBoundsException. Here time comes before folderId,
     * the reverse of the constructor's order.
     */
    public static AccessRequestEntry create(boolean isPending, long time, long folderId, int requestedAccess,
                                            int grantedAccess, String inviteTarget, String name, String fingerprint,
                                            String folderName, String ip) {
        UserIdentityEntry identity = new UserIdentityEntry(inviteTarget, name, fingerprint, "");
        return new AccessRequestEntry(isPending, folderId, time, AccessType.values()[requestedAccess],
                AccessType.values()[grantedAccess], identity, folderName, ip);
    }

    /**
     * Returns the first five characters only when the fingerprint has more than six: a length of 7
     * gives five characters, and a length of 6 gives an empty string.
     */
    public String getAccessCode() {
        return (userIdentityEntry.fingerprint.length() > 6) ? userIdentityEntry.fingerprint.substring(0, 5) : "";
    }

    @Override
    public long getIdentifier() {
        // Combines the folder with the fingerprint's hash, so requests for one folder from
        // different identities get different ids unless their hashes collide. A null identity or
        // fingerprint throws.
        return folderId - userIdentityEntry.fingerprint.hashCode();
    }

    public boolean isPending() {
        return isPending;
    }

    @Override
    public boolean update(Object other) {
        // Any other type fails this cast with ClassCastException. The method returns true whenever
        // the cast succeeds.
        AccessRequestEntry accessRequestEntry = (AccessRequestEntry)other;
        this.isPending = accessRequestEntry.isPending;
        this.folderId = accessRequestEntry.folderId;
        this.folderName = accessRequestEntry.folderName;
        this.time = accessRequestEntry.time;
        this.requestedAccess = accessRequestEntry.requestedAccess;
        this.grantedAccess = accessRequestEntry.grantedAccess;
        this.ip = accessRequestEntry.ip;

        // The copy constructor arrives here with no identity yet, so it takes this branch and gets
        // its own UserIdentityEntry. Otherwise the existing object is changed in place, and every
        // other holder of that object sees the change.
        if (userIdentityEntry == null) {
            userIdentityEntry = new UserIdentityEntry(accessRequestEntry.userIdentityEntry.userName, accessRequestEntry.userIdentityEntry.deviceName,
                    accessRequestEntry.userIdentityEntry.fingerprint, "");
        } else {
            userIdentityEntry.userName = accessRequestEntry.userIdentityEntry.userName;
            userIdentityEntry.deviceName = accessRequestEntry.userIdentityEntry.deviceName;
            userIdentityEntry.fingerprint = accessRequestEntry.userIdentityEntry.fingerprint;
        }

        return true;
    }

    public AccessRequestEntry(AccessRequestEntry entry) {
        update(entry);
    }

    public enum State {
        INVALID,
        PENDING,
        REJECTED,
        APPROVED_AUTO,
        APPROVED_BY_USER
    }
}
