package unnamed;

import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** A core job changing one folder: kind 3 renames its directory to path and tells the core. */
public final class FolderAction implements Function0<Object> {
    public final int kind;
    public final long folderId;
    public final String path;

    public FolderAction(int kind, long folderId, String path) {
        this.kind = kind;
        this.folderId = folderId;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        SyncFolder folder = ((FolderRepository) FolderRepository.instance.get()).getFolder(folderId);
        if (folder == null) {
            return Boolean.FALSE;
        }
        // The core keeps syncing the same folder under its new path.
        if (!new File(folder.getPath()).renameTo(new File(path))) {
            return Boolean.FALSE;
        }
        uSyncLib.updateFolderPath(folderId, path);
        return Boolean.TRUE;
    }
}
