/*
 * Groups a user's name, device name, fingerprint and user id as four public, mutable strings,
 * stored exactly as passed with no null checks.
 */
package com.ralvovio.synccore;

public class UserIdentityEntry {

    public String userName;
    public String deviceName;
    public String fingerprint;
    public String userId;

    public UserIdentityEntry(String userName, String deviceName, String fingerprint, String userId) {
        this.userName = userName;
        this.deviceName = deviceName;
        this.fingerprint = fingerprint;
        this.userId = userId;
    }
}
