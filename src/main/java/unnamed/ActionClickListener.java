package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncSwitch;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;

/**
 * The rows of FileInfoFragment, by kind: 0 the sync-mode row (flips its switch), 1 and 9 rename,
 * 2 details of the entry's transfer, 3 share the file, 4 share a link, 5 clear the local copy,
 * 6 remove, 7 sync (download), 8 cancel the download.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final FileInfoFragment fragment;
    public final int kind;

    public ActionClickListener(FileInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** The folder of the entry: the screen's, or in the all-folders view the entry's own. */
    private long folderId() {
        return fragment.mode == 2 ? fragment.entry.getTransferId() : fragment.transfer.getId();
    }

    @Override
    public final void onClick(View view) {
        final FileInfoFragment f = fragment;
        final SyncEntry entry = f.entry;
        if (entry == null) {
            return;
        }
        final long folderId = folderId();
        final String path = entry.getPath();
        switch (kind) {
            case 0: {
                SyncSwitch toggle = f.syncModeRow.toggle;
                toggle.setChecked(!toggle.isChecked(), true);
                return;
            }
            case 2: {
                BaseTransfer owner = ((TransferManager) TransferManager.instance.get()).getTransfer(entry.getTransferId());
                if (owner == null) {
                    return;
                }
                Bundle args = new Bundle();
                if (owner.getType() == BaseTransfer.TransferType.SYNC_FOLDER) {
                    args.putString("folder", ((SyncFolder) owner).getPath());
                    f.activity.addFragmentToContainer(new FolderInfoFragment(), args, Config.detailContainer());
                } else {
                    args.putLong("job_id", owner.getId());
                    f.activity.addFragmentToContainer(new JobDetailsFragment(), args, Config.detailContainer());
                }
                return;
            }
            case 3:
                EntryActions.shareEntries(f.activity, f.transfer instanceof SyncFolder ? (SyncFolder) f.transfer : null,
                        FileInfoFragment.singleEntryList(f), f.transfer instanceof SyncFolder ? f.mode : 2);
                return;
            case 4: {
                // The core makes links to folders: the link is a read-only one to the entry's folder.
                final String title = f.activity.getString(R.string.share_link_title, entry.getName());
                final String subject = f.activity.getString(R.string.share_link_subject, entry.getName());
                final long expireTime = System.currentTimeMillis() / 1000L
                        + Math.max(1, AppPrefs.preferences.getInt("so_exp_time", 3)) * 86400L;
                CoreWorker.INSTANCE.addJob(
                        () -> uSyncLib.createInviteLink(folderId, AccessType.READ_ONLY.ordinal(), expireTime, 0, 0, "", true),
                        link -> {
                            f.runOnUiThread(() -> FormatUtils.shareText((String) link, title, subject));
                            return Unit.INSTANCE;
                        });
                return;
            }
            case 5:
                if (f.transfer instanceof SyncFolder) {
                    EntryActions.showClearOfflineDialog(f.activity, (SyncFolder) f.transfer, FileInfoFragment.singleEntryList(f), null);
                } else {
                    ChangeListener.dispatch(CoreWorker.INSTANCE, new RemoveOfflineAction(0, folderId, path));
                }
                return;
            case 6:
                EntryActions.showRemoveDialog(f.activity, f.transfer, FileInfoFragment.singleEntryList(f), f.mode, f::close);
                return;
            case 7:
                CoreJobs.submitNodeJob(folderId, path);
                return;
            case 8:
                ChangeListener.dispatch(CoreWorker.INSTANCE, () -> {
                    uSyncLib.cancelFileDownload(folderId, path, false);
                    return Unit.INSTANCE;
                });
                return;
            default:
                FileInfoFragment.showRenameDialog(f);
        }
    }
}
