package unnamed;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;

/**
 * Taps in the main list: a file of a transfer, or a folder's info.
 */
public interface NavigationListener {
    void onTransferAction(BaseTransfer transfer, SyncEntry entry, int mode, NodeId nodeId);

    void onFolderSelected(SyncFolder folder);
}
