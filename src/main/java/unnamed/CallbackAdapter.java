package unnamed;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;

/**
 * Forwards the taps of a list (first) to the screen that handles them (second); kind 6: the main
 * list (TransfersFragment) to MainNavigationFragment.
 */
public final class CallbackAdapter implements NavigationListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onTransferAction(BaseTransfer transfer, SyncEntry entry, int mode, NodeId nodeId) {
        switch (kind) {
            default:
                ((NavigationListener) second).onTransferAction(transfer, entry, mode, nodeId);
                break;
        }
    }

    @Override
    public void onFolderSelected(SyncFolder folder) {
        switch (kind) {
            default:
                ((NavigationListener) second).onFolderSelected(folder);
                break;
        }
    }
}
