package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ralvovio.synccore.SyncFolder;

/**
 * The action button of a backup folder's header (BackupViewFragment), by kind: 0 the folder's
 * details, 1 pause or resume (status), 2 errors and 4 warnings (listed together), 3 connect it to
 * another device.
 */
public final class BackupClickListener implements View.OnClickListener {
    public final BackupViewFragment fragment;
    public final int kind;

    public BackupClickListener(BackupViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SyncFolder folder = (SyncFolder) fragment.transfer;
        Bundle args = new Bundle();
        args.putString("folder", folder.getPath());
        switch (kind) {
            case 1:
                FolderPauseJob.submit(folder);
                fragment.updateStatus();
                return;
            case 2:
            case 4:
                fragment.activity.addFragmentAutoContainer(new WarningsFragment(folder.getId()), null);
                return;
            case 3:
                TaskRunner.getInstance().post(new ActivityAction(args, 4));
                return;
            default:
                fragment.activity.addFragmentToContainer(new FolderInfoFragment(), args, Config.detailContainer());
        }
    }
}
