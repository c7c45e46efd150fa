package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/** A core job on one folder or transfer id: kind 0 leaves the folder and deletes its files, kind 5 removes the transfer. */
public final class FolderJob implements Function0<Object> {
    public final long id;
    public final int kind;

    public FolderJob(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return uSyncLib.removeFolder(id, true);
            default:
                uSyncLib.removeTransfer(id);
                return Boolean.TRUE;
        }
    }
}
