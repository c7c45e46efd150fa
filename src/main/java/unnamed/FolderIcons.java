package unnamed;

import com.ralvovio.synccore.FolderAccessType;
import com.ralvovio.synccore.SyncFolder;

/**
 * The icon of a folder row: pending folders get their own icon; otherwise the access type picks
 * it, in the selective-sync variant for selective folders.
 */
public final class FolderIcons {
    private FolderIcons() {
    }

    public static int getIcon(SyncFolder folder) {
        if (folder.isPending()) {
            return 0x7f0800c3; // folder_pending
        }
        boolean selective = folder.getSelective();
        FolderAccessType type = folder.getFolderType();
        if (type == FolderAccessType.OWNER) {
            return selective ? 0x7f0800c7 : 0x7f0800c2; // folder_ss_owner, folder_owner
        }
        if (type == FolderAccessType.READ_ONLY) {
            return selective ? 0x7f0800c8 : 0x7f0800c4; // folder_ss_ro, folder_ro
        }
        if (type == FolderAccessType.ENCRYPTED) {
            return selective ? 0x7f0800c6 : 0x7f0800c1; // folder_ss_encrypted, folder_encrypted
        }
        return selective ? 0x7f0800c9 : 0x7f0800c5; // folder_ss_rw, folder_rw
    }
}
