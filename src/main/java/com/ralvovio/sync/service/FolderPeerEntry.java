/*
 * Describes one peer device of a folder: its id and name, byte counters, upload speed, sync and
 * last-seen times, an online flag and a PeerStatus held by the base class. getProgress turns the
 * changing upDiff into a percentage and keeps the largest backlog seen between calls. Equality and
 * hashing depend on id alone, so update can refresh an entry without changing what it compares
 * equal to.
 */
package com.ralvovio.sync.service;

import unnamed.FolderEntry;
import unnamed.PeerStatus;

public class FolderPeerEntry extends FolderEntry {
    public String id;
    public String name;

    public long upDiff;
    public long downDiff;
    public long uploadSpeed;
    public long lastSyncCompleted;
    public long lastSeenTime;

    private boolean isSelf = false;

    private boolean isOnline;

    /**
     * maxUpDiff grows by each rise in upDiff, and prevUpDiff holds the upDiff seen on the previous
     * getProgress call.
     */
    private long maxUpDiff;
    private long prevUpDiff;

    public FolderPeerEntry() {

    }

    public FolderPeerEntry(String id, String name, long upDiff, long downDiff, long uploadSpeed, long lastSyncCompleted, boolean isOnline) {
        this.id = id;
        this.name = name;
        this.upDiff =  upDiff;
        this.downDiff = downDiff;
        this.uploadSpeed =  uploadSpeed;
        this.lastSyncCompleted = lastSyncCompleted;
        this.isOnline = isOnline;
    }

    /**
     * Each call is a sample, so the result depends on call history. Example: upDiff 400 gives max
     * 400 and 0%; then upDiff 100 keeps max 400 and gives 75%; a rise to 300 adds 200 for max 600
     * and gives 50%; upDiff 0 resets max and gives 100.
     */
    public float getProgress(){
        if (upDiff > prevUpDiff)
            maxUpDiff += (upDiff - prevUpDiff);
        prevUpDiff = upDiff;
        if (upDiff == 0)
            maxUpDiff = 0;
        return (upDiff > 0) ? 100.0f - (upDiff * 100.0f) / (float) maxUpDiff : 100;
    }

    public long getETA() {
        // Integer division of upDiff by uploadSpeed, so 1000 over 300 gives 3; a zero speed
        // returns 0 instead of dividing by zero.
        return uploadSpeed != 0 ? upDiff / uploadSpeed : 0;
    }

    public void setPeerStatus(int aPeerStatus) {
        // aPeerStatus is an ordinal index into PeerStatus.values().
        peerStatus = PeerStatus.values()[aPeerStatus];
    }

    /**
     * id and isSelf are not copied, so the entry keeps the key it is compared by.
     */
    public void update(FolderPeerEntry rhs) {
        super.update(rhs);

        name = rhs.name;

        upDiff = rhs.upDiff;
        downDiff = rhs.downDiff;
        uploadSpeed =  rhs.uploadSpeed;
        lastSyncCompleted = rhs.lastSyncCompleted;
        isOnline = rhs.isOnline;
        lastSeenTime = rhs.lastSeenTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getUpDiff() {
        return upDiff;
    }

    public long getDownDiff() {
        return downDiff;
    }

    public long getUploadSpeed() {
        return uploadSpeed;
    }

    public long getLastSyncCompleted() {
        return lastSyncCompleted;
    }

    public long getLastSeenTime() {
        return lastSeenTime;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public static FolderPeerEntry create(String id, String name, int peerStatus, long upDiff, long downDiff, long uploadSpeed, long lastSyncCompleted, boolean isOnline) {
        FolderPeerEntry ePeer = new FolderPeerEntry();

        ePeer.id = id;
        ePeer.name = name;

        ePeer.peerStatus = PeerStatus.values()[peerStatus];

        ePeer.upDiff = upDiff;
        ePeer.downDiff = downDiff;
        ePeer.uploadSpeed =  uploadSpeed;
        ePeer.lastSyncCompleted = lastSyncCompleted;
        ePeer.isOnline = isOnline;

        return ePeer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FolderPeerEntry that = (FolderPeerEntry) o;

        // Ids are compared with equals, and two entries whose ids are both null count as equal.
        return !(id != null ? !id.equals(that.id) : that.id != null);

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
