package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A core call on a folder and a name, on the core worker: kind 0 clears the local copy of a path,
 * kind 5 takes a network (SSID) off the folder's allowed ones.
 */
public final class RemoveOfflineAction implements Function0<Object> {
    public final int kind;
    public final long folderId;
    public final String name;

    public RemoveOfflineAction(int kind, long folderId, String name) {
        this.kind = kind;
        this.folderId = folderId;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        if (kind == 5) {
            uSyncLib.removeAllowedSSID(folderId, name);
        } else {
            uSyncLib.clearNodes(folderId, name);
        }
        return Unit.INSTANCE;
    }
}
