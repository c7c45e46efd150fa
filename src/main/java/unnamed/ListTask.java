package unnamed;

import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Core jobs run on CoreWorker, chosen by kind. Kind 1 (ShowMasterKeyFragment) creates the master
 * folder of "my devices" and keeps it as GlobalState.currentFolder; its result is the core's code
 * (0 or less is success). Kind 2 is a row of AccessTypeDialog: it picks its access type.
 */
public final class ListTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ListTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                int result = uSyncLib.createMasterFolder(false, "");
                GlobalState state = (GlobalState) GlobalState.holder.get();
                synchronized (state.lock) {
                    state.currentFolder = uSyncLib.getMasterFolder();
                }
                return result;
            }
            case 2:
                ((AccessTypeDialog) first).select((AccessType) second);
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("ListTask kind " + kind);
        }
    }
}
