package unnamed;

import android.view.View;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;

/**
 * The action rows of FolderAdvancedFragment: kind 0 makes the core scan the folder again (the
 * row shows a spinner while it indexes), kind 1 clears the thumbnail cache of a backup folder.
 */
public final class FolderRowClickListener implements View.OnClickListener {
    public final FolderAdvancedFragment fragment;
    public final int kind;

    public FolderRowClickListener(FolderAdvancedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        final long folderId = fragment.folderId;
        if (kind == 0) {
            ChangeListener.dispatch(CoreWorker.INSTANCE, () -> {
                uSyncLib.forceScanFolder(folderId);
                return Unit.INSTANCE;
            });
            return;
        }
        // Its progress comes back as event 78, which the fragment shows.
        fragment.pendingSync = new SyncTask(folderId);
        TaskScheduler.getInstance().schedule(fragment.pendingSync);
    }
}
