/*
 * Pairs an error code with a folder id so one call can return both, built through the static
 * create factory.
 */
package com.ralvovio.sync.utils;

public class AddFolderResult {
    public int errorCode;
    public long folderId;

    public static AddFolderResult create(final int errorCode, final long folderId) {
        final AddFolderResult result = new AddFolderResult();
        result.errorCode = errorCode;
        result.folderId = folderId;
        return result;
    }
}
