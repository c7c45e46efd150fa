package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Posts the node info a FolderScanJob got as event 39 (node info, folder id), to the file info
 * screen of that folder. Kind 0 follows the first scan, kind 1 a fresh one.
 */
public final class FolderScanCallback implements Function1<Object, Object> {
    public final int kind;
    public final long folderId;
    public final String path;

    public FolderScanCallback(int kind, long folderId, String path) {
        this.kind = kind;
        this.folderId = folderId;
        this.path = path;
    }

    @Override
    public final Object invoke(Object nodeInfo) {
        Analytics.getInstance().postEvent(39, nodeInfo, folderId);
        return Unit.INSTANCE;
    }
}
