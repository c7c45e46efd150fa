/*
 * Pairs a SyncFolder with an error code so one call can return both; create fills a fresh instance
 * with the given values.
 */
package com.ralvovio.sync.utils;

import com.ralvovio.sync.tree.SyncFolder;

public class FolderEntryResult {

    public static FolderEntryResult create(SyncFolder folder, int errorCode) {
        FolderEntryResult ats = new FolderEntryResult();
        ats.folder = folder;
        ats.errorCode = errorCode;
        return ats;
    }

    public SyncFolder folder;
    public int errorCode;
}
