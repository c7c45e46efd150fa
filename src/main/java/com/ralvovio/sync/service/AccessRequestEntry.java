/*
 * Holds one request for access to a folder: the folder, the requesting user's identity, the
 * requested and granted access levels, a time, an address string and a pending flag. The full
 * constructor takes ready-made objects, while create turns ordinal ints into AccessType values and
 * builds the identity from plain strings. The copy constructor and update copy another entry field
 * by field, keeping an existing identity object and rewriting its fields rather than replacing it.
 */
package com.ralvovio.sync.service;

import unnamed.AccessType;
import unnamed.UserIdentityEntry;

public class AccessRequestEntry {

    boolean isPending;
    public long folderId;
    public UserIdentityEntry userIdentityEntry;
    public long time;
    public String folderName;
    public AccessType requestedAccess;
    public AccessType grantedAccess;
    public String ip;



    public AccessRequestEntry(boolean isPending, long folderId, long time, AccessType requestedAccess, AccessType grantedAccess, UserIdentityEntry userIdentityEntry, String _folderName, String _ip) {
        this.isPending = isPending;
        this.folderId = folderId;
        this.userIdentityEntry = userIdentityEntry;
        this.time = time;
        this.folderName = _folderName;
        this.requestedAccess = requestedAccess;
        this.grantedAccess = grantedAccess;
        this.ip = _ip;
    }

    public boolean isPending(){
        return isPending;
    }

    /**
     * Each access int is an index into AccessType.values(), so 0 gives the first constant and an
     * index outside the enum throws ArrayIndexOutOfBoundsException.
     */
    public static AccessRequestEntry create(boolean isPending, long time, long folderId, int requestedAccess, int grantedAccess, String userKey, String userName, String userAccessCode, String folderName, String ip) {
        UserIdentityEntry eUser = new UserIdentityEntry(userKey, userName, userAccessCode, "");
        return new AccessRequestEntry(isPending, folderId, time, AccessType.values()[requestedAccess], AccessType.values()[grantedAccess], eUser, folderName, ip);
    }

    public AccessRequestEntry(AccessRequestEntry rhs) {
        // userIdentityEntry is still null at this point, so update always takes its branch that
        // builds a new identity object.
        this.update(rhs);
    }

    public void update(AccessRequestEntry eAccessRequest) {


        this.isPending = eAccessRequest.isPending;
        this.folderId = eAccessRequest.folderId;
        this.folderName = eAccessRequest.folderName;
        this.time = eAccessRequest.time;
        this.requestedAccess = eAccessRequest.requestedAccess;
        this.grantedAccess = eAccessRequest.grantedAccess;
        this.ip = eAccessRequest.ip;
        // When an identity already exists it is changed in place, so any other holder of that
        // object sees the new key, name and code.
        if (this.userIdentityEntry == null) {
            this.userIdentityEntry = new UserIdentityEntry(eAccessRequest.userIdentityEntry.key, eAccessRequest.userIdentityEntry.name, eAccessRequest.userIdentityEntry.accessCode, "");
        } else {
            this.userIdentityEntry.key = eAccessRequest.userIdentityEntry.key;
            this.userIdentityEntry.name = eAccessRequest.userIdentityEntry.name;
            this.userIdentityEntry.accessCode = eAccessRequest.userIdentityEntry.accessCode;

        }
    }

    /**
     * Returns the first five characters only when the code is longer than six; a seven-character
     * "ABCDEFG" gives "ABCDE", while any code of six or fewer characters gives "".
     */
    public String getAccessCode() {
        if (userIdentityEntry.accessCode.length() > 6){
            return userIdentityEntry.accessCode.substring(0, 5);
        } else {
            return "";
        }
    }
}
