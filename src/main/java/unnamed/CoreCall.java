package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A call into the core for a tree node, on the core worker: kind 6 watches the entries on screen. */
public final class CoreCall implements Function0<Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CoreCall(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        NodeId id = ((TreeNode) target).getNode();
        uSyncLib.watchEntries(id.folderId, id.path, (long[]) arg, true, false);
        return Unit.INSTANCE;
    }
}
