package unnamed;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;

/** Core work on nodes, queued on the core worker. */
public final class CoreJobs {

    /** Asks the core to get a file (or a folder's files) onto this device; it opens once local. */
    public static void submitNodeJob(long folderId, String path) {
        ChangeListener.dispatch(CoreWorker.INSTANCE, () -> {
            uSyncLib.syncNodes(folderId, path);
            return Unit.INSTANCE;
        });
    }
}
