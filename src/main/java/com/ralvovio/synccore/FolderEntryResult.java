/*
 * Pairs a folder with an error code, so one value can carry both an outcome and the folder it
 * concerns.
 */
package com.ralvovio.synccore;

public class FolderEntryResult {
    public int errorCode;
    public SyncFolder folder;

    public static FolderEntryResult create(SyncFolder folder, int errorCode) {
        FolderEntryResult result = new FolderEntryResult();
        result.folder = folder;
        result.errorCode = errorCode;
        return result;
    }

    public FolderEntryResult() {
    }
}
