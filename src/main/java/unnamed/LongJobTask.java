package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/**
 * A core job on one id, picked by kind (run on the CoreWorker; its result goes to the job's
 * callback). Kind 1: the peers of a folder.
 */
public final class LongJobTask implements Function0<Object> {
    public final long id;
    public final int kind;

    public LongJobTask(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return uSyncLib.getTransferPeers(id);
            default:
                throw new IllegalArgumentException("LongJobTask kind " + kind);
        }
    }
}
