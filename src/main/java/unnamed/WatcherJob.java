package unnamed;

import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Core work of a SyncWatcher, on the core worker: kind 0 lists the entries under its path (the
 * listing goes to TaskCallback kind 13), kind 1 asks the core to watch the path.
 */
public final class WatcherJob implements Function0<Object> {
    public final SyncWatcher node;
    public final int kind;

    public WatcherJob(SyncWatcher node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        NodeId id = node.getNode();
        if (kind == 0) {
            SyncEntry[] entries = uSyncLib.goTo(id.folderId, id.path, false, false, 0, 0, 0, true, false);
            return entries != null ? entries : new SyncEntry[0];
        }
        uSyncLib.watchNode(id.folderId, id.path, true);
        return Unit.INSTANCE;
    }
}
