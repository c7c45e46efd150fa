package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Changes how a node syncs, on the core worker. Kind 0 is a subfolder: value turns its selective
 * sync on or off. Kind 1 is a file: value keeps it on this device (downloaded), or else its local
 * copy is cleared.
 */
public final class SetOfflineAction implements Function0<Object> {
    public final long folderId;
    public final String path;
    public final boolean value;
    public final int kind;

    public SetOfflineAction(long folderId, String path, boolean value, int kind) {
        this.folderId = folderId;
        this.path = path;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            uSyncLib.setSubfolderSelective(folderId, path, value);
        } else if (value) {
            uSyncLib.syncNodes(folderId, path);
        } else {
            uSyncLib.clearNodes(folderId, path);
        }
        return Unit.INSTANCE;
    }
}
