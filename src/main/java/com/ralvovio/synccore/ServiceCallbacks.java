/*
 * Callback contract an implementer supplies to receive events about files, transfers, sync
 * entries, folders, configuration, shutdown and connected devices. Several events identify their
 * target by a long cookie, others by a path, an entry array or an id string.
 */
package com.ralvovio.synccore;

public interface ServiceCallbacks {
    void fileDeleted(String path);
    void transferRemoved(long cookie, boolean clear);
    void nodeChanged(SyncEntry[] entries);
    void entryChanged(SyncEntry[] entries);
    void shutdownComplete(int timeout);
    void transferFileControllerLoaded(long cookie);
    void configLoaded();
    void branchMoved(long cookie, SyncEntry src, SyncEntry dst);
    void feedbackStatusChanged(int trackerId, int status);
    void syncFolderSSModeChanged(long cookie);
    void folderPathChanged(long cookie);
    void localFileAdded(String path, long size);
    void fileDownloaded(String path);
    void deviceConnected(String deviceID);
}
