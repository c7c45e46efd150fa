package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/**
 * Asks the core for the node info (local and total sizes and counts) of a path in a folder, on the
 * core worker; FolderScanCallback posts it. Kind 1 is the first scan of a folder entry that has no
 * node info yet, kind 2 a fresh scan when the file info screen starts or the folder changes.
 */
public final class FolderScanJob implements Function0<Object> {
    public final int kind;
    public final long folderId;
    public final String path;

    public FolderScanJob(int kind, long folderId, String path) {
        this.kind = kind;
        this.folderId = folderId;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        return uSyncLib.getNodeInfo(folderId, path);
    }
}
