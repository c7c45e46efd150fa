package unnamed;

import com.ralvovio.synccore.CoreWorker;

/** Queues a FolderAction on the core's worker; the folder is reported changed when it is done. */
public final class FolderJobs {
    public static void run(FolderRepository repository, FolderAction action) {
        CoreWorker.INSTANCE.addJob(action, new FolderJobCallback(action.folderId, action.kind));
    }
}
