/*
 * Defines the folder status codes as fifteen consecutive ints, 0 for Indexing through 14 for Idle,
 * readable only through getters. SyncFolder stores its status as one of these plain ints, and its
 * no-argument constructor starts folders at Idle.
 */
package com.ralvovio.synccore;

public final class SyncFolderKt {
    /**
     * Declared final without initializers and assigned once in the static block, so the values are
     * fixed as soon as the class loads.
     */
    private static final int Indexing;
    private static final int LinkExpired;
    private static final int AccessDenied;
    private static final int Pending;
    private static final int ConnectToDevice;
    private static final int Paused;
    private static final int EnableBackup;
    private static final int Stopped;
    private static final int Receiving;
    private static final int Sending;
    private static final int OutOfSync;
    private static final int PeersOutOfSync;
    private static final int Synced;
    private static final int NoPeers;
    private static final int Idle;

    public static final int getAccessDenied() {
        return AccessDenied;
    }

    public static final int getConnectToDevice() {
        return ConnectToDevice;
    }

    public static final int getEnableBackup() {
        return EnableBackup;
    }

    public static final int getIdle() {
        return Idle;
    }

    public static final int getIndexing() {
        return Indexing;
    }

    public static final int getLinkExpired() {
        return LinkExpired;
    }

    public static final int getNoPeers() {
        return NoPeers;
    }

    public static final int getOutOfSync() {
        return OutOfSync;
    }

    public static final int getPaused() {
        return Paused;
    }

    public static final int getPeersOutOfSync() {
        return PeersOutOfSync;
    }

    public static final int getPending() {
        return Pending;
    }

    public static final int getReceiving() {
        return Receiving;
    }

    public static final int getSending() {
        return Sending;
    }

    public static final int getStopped() {
        return Stopped;
    }

    public static final int getSynced() {
        return Synced;
    }

    static {
        // Every code must stay unique, since a status is held as a bare int with no enum to tell
        // two equal values apart; Idle, 14, is what a new default SyncFolder carries.
        Indexing = 0;
        LinkExpired = 1;
        AccessDenied = 2;
        Pending = 3;
        ConnectToDevice = 4;
        Paused = 5;
        EnableBackup = 6;
        Stopped = 7;
        Receiving = 8;
        Sending = 9;
        OutOfSync = 10;
        PeersOutOfSync = 11;
        Synced = 12;
        NoPeers = 13;
        Idle = 14;
    }
}
