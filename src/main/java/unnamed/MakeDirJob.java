package unnamed;

import com.ralvovio.synccore.uSyncLib;

/**
 * Connects a remote folder (folderId) of the identity to a local path, for the add-folder wizard in
 * its "connect here" mode. Without force a non-empty destination is refused with 105 (the wizard
 * asks, then runs it again with force). The result code is posted as event 35.
 */
public final class MakeDirJob extends Job<Integer> {
    public final long folderId;
    public final FolderRepository repository;
    public final String path;
    public final boolean force;

    public MakeDirJob(long folderId, FolderRepository repository, String path, boolean force) {
        this.folderId = folderId;
        this.repository = repository;
        this.path = path;
        this.force = force;
    }

    @Override
    public Integer perform() {
        FileStorage dir = FileStorage.fromUri(AppHolder.getContext(), path);
        if (!force && dir.exists()) {
            FileStorage[] children = dir.listFiles();
            if (children != null && children.length > 0) {
                return 105;
            }
        }
        uSyncLib.updateFolderPath(folderId, path);
        return 0;
    }

    @Override
    public void complete(Integer result) {
        Analytics.getInstance().post(35, result);
    }
}
