package unnamed;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.List;

/**
 * The transfers (sync folders and one-off link jobs) as the core lists them now. The code calls its
 * one holder provider, instance and holder.
 */
public final class TransferManager {
    public static final ServiceLocator2 provider = new ServiceLocator2(TransferManager::new);
    public static final ServiceLocator2 instance = provider;
    public static final ServiceLocator2 holder = provider;
    /** The folder whose files are on screen (FolderFilesFragment), or null. */
    public volatile Long currentFolderId;

    private static List<BaseTransfer> transfers() {
        List<BaseTransfer> list = new ArrayList<>();
        BaseTransfer[] all = uSyncLib.getTransfers();
        if (all != null) {
            for (BaseTransfer transfer : all) {
                list.add(transfer);
            }
        }
        return list;
    }

    /** The transfer with this id, or null when the core does not know it (any more). */
    public BaseTransfer getTransfer(long id) {
        for (BaseTransfer transfer : transfers()) {
            if (transfer.getId() == id) {
                return transfer;
            }
        }
        return null;
    }
}
