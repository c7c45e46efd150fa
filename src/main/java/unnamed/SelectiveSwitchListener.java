package unnamed;

import android.widget.CompoundButton;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

/**
 * The selective-sync switch of FolderInfoFragment (kind 1). A change locks the folder (the switch
 * is disabled under a progress bar) and asks the core to change the mode; the core answers with
 * syncFolderSSModeChanged (event 4), which unlocks it.
 */
public final class SelectiveSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final FolderInfoFragment owner;
    public final int kind;

    public SelectiveSwitchListener(FolderInfoFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SyncFolder folder = owner.folder;
        if (folder == null || folder.getSelective() == isChecked) {
            return;
        }
        final long folderId = folder.getId();
        final boolean selective = isChecked;
        folder.setLocked(true);
        folder.setSelective(selective);
        owner.updateFolderInfo();
        CoreWorker.INSTANCE.addJob(() -> uSyncLib.updateFolderSelective(folderId, selective), result -> null);
    }
}
