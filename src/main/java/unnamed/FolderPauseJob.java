package unnamed;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

/** Pauses a syncing folder or resumes a paused one: the folder shows its new state at once. */
public final class FolderPauseJob {

    public static void submit(SyncFolder folder) {
        final long folderId = folder.getId();
        final boolean pause = !folder.isPaused();
        folder.setPaused(pause);
        CoreWorker.INSTANCE.addJob(
                () -> pause ? uSyncLib.stopFolderSyncing(folderId) : uSyncLib.startFolderSyncing(folderId),
                new FolderJobCallback(folderId, 6));
    }
}
