package unnamed;

import com.ralvovio.synccore.MasterFolderInfo;
import com.ralvovio.synccore.SyncFolder;

/**
 * One row of the main list: type 1 a folder, 2 a master folder, 3 the transfers row.
 */
public final class FolderEntry {
    public final int type;
    public final Object folder;
    public final Object masterFolder;

    public FolderEntry(SyncFolder folder) {
        this.type = 1;
        this.folder = folder;
        this.masterFolder = null;
    }

    public FolderEntry(MasterFolderInfo masterFolder) {
        this.type = 2;
        this.folder = null;
        this.masterFolder = masterFolder;
    }

    public FolderEntry(Transfers transfers) {
        this.type = 3;
        this.folder = transfers;
        this.masterFolder = null;
    }
}
