package unnamed;

import android.content.DialogInterface;

import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

/**
 * The positive button of the "disconnect pending folder" dialog of the main list: the core drops
 * the pending folder and the list reloads.
 */
public final class PendingFolderListener implements DialogInterface.OnClickListener {
    public final FolderPresenter presenter;
    public final SyncFolder folder;
    public final boolean hasAccount;

    public PendingFolderListener(FolderPresenter presenter, SyncFolder folder, boolean hasAccount) {
        this.presenter = presenter;
        this.folder = folder;
        this.hasAccount = hasAccount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        uSyncLib.removeFolder(folder.getId(), true);
        presenter.adapter.notifyDataSetChanged();
    }
}
