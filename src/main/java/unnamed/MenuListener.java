package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ralvovio.sync.R;
import com.ralvovio.synccore.MasterFolderInfo;
import com.ralvovio.synccore.uSyncLib;

/**
 * The popup menu of a master folder row (menu master_folder_actions): "connect" adds the folder on
 * this device (ActivityAction's add-folder dialog), "delete" removes it from all devices.
 */
public final class MenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FolderFragmentHolder holder;
    public final FolderEntry item;

    public MenuListener(FolderFragmentHolder holder, FolderEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        MasterFolderInfo info = (MasterFolderInfo) item.masterFolder;
        if (menuItem.getItemId() == R.id.connect) {
            TaskRunner.getInstance().post(new ActivityAction(info, 6));
            return true;
        }
        if (menuItem.getItemId() == R.id.delete) {
            uSyncLib.removeMasterFolderFromAllDevices(info.getId());
            holder.presenter.adapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
