package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/** A core job that stops syncing a folder (confirmed: its files are deleted from disk too). */
public final class RemoveRequest implements Function0<Object> {
    public final long folderId;
    public final boolean confirmed;
    public final FolderRepository repository;

    public RemoveRequest(long folderId, boolean confirmed, FolderRepository repository) {
        this.folderId = folderId;
        this.confirmed = confirmed;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        return uSyncLib.removeFolder(folderId, confirmed);
    }
}
