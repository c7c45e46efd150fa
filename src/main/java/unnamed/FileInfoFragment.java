/*
 * Shows the details of one entry inside a transfer and lets the user act on it. createContentView
 * reads the folder id, node name and mode from the fragment arguments, then resolves the transfer
 * and the entry. It builds the whole view tree in code and calls refreshViews, which fills texts,
 * values and visibilities from the current SyncEntry and its NodeInfo. The mode decides which rows
 * are created at all and which of them later refreshes touch. Between onStart and onStop the
 * fragment receives four event ids; their handlers swap in a newer entry or NodeInfo and then
 * redraw the views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.TransitionManager;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncSwitch;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.FolderAccessType;
import com.ralvovio.synccore.NodeInfo;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One instance is bound to one entry, found either through the NodeId passed in or, when that is
 * null, through the transfer id and node name from the arguments. Every view field is filled by
 * createContentView. Fields that belong to rows not built in the current mode stay null, so code
 * that uses them checks the same mode conditions first.
 */
public final class FileInfoFragment extends BaseFragment implements EventCallback {
    /**
     * Returned by getFragmentTag.
     */
    public static final String TAG = CoroutineUtils.logTag("FileInfoFragment");
    /**
     * True until the first refreshViews call finishes its checks. This lets the extra scan for a
     * folder that has no NodeInfo yet be queued only once.
     */
    public boolean firstLoad = true;
    public ScrollView scrollView;
    /**
     * The entry currently shown. It is replaced by loadEntry in limited modes and by the entry
     * carried in events 30 and 82. refreshViews closes the fragment when it is null.
     */
    public SyncEntry entry;
    public BaseTransfer transfer;
    /**
     * May be null. loadEntry then looks the node up by transfer id and nodeName instead.
     */
    public final NodeId key;
    public String nodeName;
    public long entryId;
    public long folderId;
    /**
     * The default is replaced in createContentView by Config.enumValues(4), indexed with the
     * "mode" argument. The values 1 to 4 are compared directly throughout this class.
     */
    public int mode = 1;
    /**
     * Holds five rows. Row k carries the k-th label passed in createContentView, and the same
     * indices 0 to 4 are used in every setValue and setRowVisible call.
     */
    public InfoRowList detailsList;
    public TextView nameView;
    public TextView pathView;
    public FrameLayout renameButton;
    public TextView removeView;
    public SwitchRow syncModeRow;
    public View divider;
    public IconTextRow shareButton;
    public TextRow clearRow;
    public TextRow syncRow;
    public TextRow clearSyncRow;
    public TextRow shareRow;
    public TextRow detailsRow;

    /**
     * The key is stored as given. Nothing is loaded here, because the arguments and the transfer
     * are only read later in createContentView.
     */
    public FileInfoFragment(final NodeId key) {
        this.key = key;
    }

    /**
     * Wraps the current entry in a new list sized for exactly one element, for callers that expect
     * a collection of entries.
     */
    public static ArrayList singleEntryList(final FileInfoFragment fileInfoFragment) {
        final ArrayList list = new ArrayList(1);
        list.add(fileInfoFragment.entry);
        return list;
    }

    /**
     * Does nothing unless the transfer is a sync folder, so the cast below cannot fail. The
     * dialog's input starts with the entry's current name fully selected, so typing replaces it.
     * The positive button hands the field and the folder to RenameClickListener. The negative
     * button has no listener, so it only dismisses the dialog.
     */
    public static void showRenameDialog(final FileInfoFragment fileInfoFragment) {
        if (fileInfoFragment.transfer.getType() != BaseTransfer.TransferType.SYNC_FOLDER) {
            return;
        }
        final SyncFolder syncFolder = (SyncFolder)fileInfoFragment.transfer;
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fileInfoFragment.activity);
        alertDialogBuilder.setTitle(R.string.rename);
        final EditText inputField = InputFieldBase.createInputField(alertDialogBuilder);
        inputField.setText((CharSequence)fileInfoFragment.entry.getName());
        inputField.selectAll();
        alertDialogBuilder.setPositiveButton(R.string.bt_positive, new RenameClickListener(fileInfoFragment, inputField, syncFolder, 1));
        alertDialogBuilder.setNegativeButton(R.string.bt_negative, null);
        alertDialogBuilder.show();
    }

    /**
     * The argument first goes through Config.ordinal, and any result outside 0 to 4 throws
     * IllegalStateException. createContentView asks for 1 to 5 in order, and the results become
     * the labels of the detailsList rows.
     */
    public final String getDetailLabel(final int i) {
        switch (Config.ordinal(i)) {
        default: {
            throw new IllegalStateException();
        }
        case 0: {
            return this.getStringOrEmpty(R.string.status);
        }
        case 1: {
            return this.getStringOrEmpty(R.string.size);
        }
        case 2: {
            // Cases 2 and 3 add a trailing colon themselves; the other cases return their string
            // resource unchanged.
            return this.getStringOrEmpty(R.string.file_status_backup_local) + ":";
        }
        case 3: {
            return this.getStringOrEmpty(R.string.backup_total_files_caption) + ":";
        }
        case 4: {
            return this.getStringOrEmpty(R.string.modified);
        }
        }
    }

    /**
     * Recomputes the whole screen from this.entry. Nothing runs if the fragment is detached, and
     * the fragment closes if no entry can be found. It first writes the status row, then the
     * folder-specific or file-specific rows and actions, then enables or disables remove and
     * rename, and finally hides the divider when no action row above it is visible.
     */
    public final void refreshViews() {
        if (!this.isAttached()) {
            return;
        }
        // In limited modes the entry is read again from the node tree on each refresh. Other modes
        // rely on events replacing this.entry.
        if (Config.isLimitedMode(this.mode)) {
            this.entry = this.loadEntry();
        }
        if (this.entry == null) {
            this.close();
            return;
        }
        // A folder that has no NodeInfo yet cannot fill its counts. The first refresh therefore
        // queues a job for this transfer and path on CoreWorker, and its result is expected to
        // come back through onEvent.
        if (this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER && this.firstLoad && this.entry.isFolder() && this.entry.getNodeInfo() == null) {
            FolderRepository.instance.get();
            final long id = this.transfer.getId();
            final String path = this.entry.getPath();
            CoreWorker.INSTANCE.addJob(new FolderScanJob(1, id, path), new FolderScanCallback(0, id, path));
        }
        this.firstLoad = false;
        // Animates the visibility and text changes made below. Any failure is ignored, so the
        // refresh still finishes without animation.
        try {
            TransitionManager.beginDelayedTransition(this.scrollView, null);
        }
        catch (Throwable t) {}
        // In mode 3 the status shows either backup state or download state. A local entry with a
        // remote copy reads as backed up and local. A local entry without a remote copy but with
        // progress above zero reads as uploading, with its percentage. Otherwise it reads as not
        // backed up and local.
        if (this.mode == 3) {
            String s;
            if (this.entry.isLocal()) {
                if (this.entry.hasRemoteCopy()) {
                    s = Config.concat(this.getStringOrEmpty(R.string.file_status_backup_backed_up), ", ", this.getStringOrEmpty(R.string.file_status_backup_local));
                }
                else if (this.entry.getProgress() > 0) {
                    // Locale.US keeps the digits in Western form, and %% produces a literal
                    // percent sign. For example, a progress of 42 gives the uploading text
                    // followed by " (42%)".
                    s = String.format(Locale.US, this.getStringOrEmpty(R.string.file_status_backup_uploading) + " (%d%%)", Integer.valueOf(this.entry.getProgress()));
                }
                else {
                    s = Config.concat(this.getStringOrEmpty(R.string.file_status_backup_not_backed_up), ", ", this.getStringOrEmpty(R.string.file_status_backup_local));
                }
            }
            else if (this.entry.isSync()) {
                s = this.getStringOrEmpty(R.string.downloading) + " (" + this.entry.getProgress() + ")";
            }
            else if (this.entry.hasRemoteCopy()) {
                s = this.getStringOrEmpty(R.string.file_status_backup_backed_up);
            }
            else {
                s = this.getStringOrEmpty(this.entry.isAvailable() ? R.string.status_file_available : R.string.status_file_not_available);
            }
            this.detailsList.setValue(0, s);
        }
        else if (this.entry.isLocal()) {
            this.detailsList.setValue(0, this.getStringOrEmpty(R.string.status_file_synced));
            ((FrameLayout)this.shareButton.root).setVisibility(0);
            this.shareRow.root.setVisibility(0);
        }
        else {
            if (this.entry.isSync()) {
                this.detailsList.setValue(0, this.activity.getString(R.string.status_file_downloading) + " (" + this.entry.getProgress() + "%)");
            }
            else {
                this.detailsList.setValue(0, this.getStringOrEmpty(this.entry.isAvailable() ? R.string.status_file_available : R.string.status_file_not_available));
            }
            ((FrameLayout)this.shareButton.root).setVisibility(8);
            this.shareRow.root.setVisibility(8);
        }
        // Sets a first value for the visibility of row 4. A folder needs NodeInfo that reports
        // local files, and a file only needs to be local. Both branches below set this row again.
        final InfoRowList detailsList = this.detailsList;
        boolean b;
        if (this.entry.isFolder()) {
            b = (this.entry.getNodeInfo() != null && this.entry.getNodeInfo().hasLocalFiles());
        }
        else {
            b = this.entry.isLocal();
        }
        detailsList.setRowVisible(4, b);
        if (this.entry.isFolder()) {
            // In limited modes a folder always shows row 4 and hides rows 2 and 3. Its date comes
            // from NodeInfo.mTime multiplied by 1000, which treats mTime as seconds and turns it
            // into milliseconds.
            if (Config.isLimitedMode(this.mode)) {
                this.detailsList.setRowVisible(4, true);
                this.detailsList.setRowVisible(2, false);
                this.detailsList.setRowVisible(3, false);
                if (this.entry.getNodeInfo() != null) {
                    this.detailsList.setValue(4, FormatUtils.formatDate(this.activity, this.entry.getNodeInfo().mTime * 1000L, 0));
                }
            }
            else {
                // In full modes row 4 follows whether there are local files, rows 2 and 3 are
                // shown, and showNodeInfo fills all three when NodeInfo is present.
                this.detailsList.setRowVisible(4, this.entry.getNodeInfo() != null && this.entry.getNodeInfo().hasLocalFiles());
                this.detailsList.setRowVisible(2, true);
                this.detailsList.setRowVisible(3, true);
                if (this.entry.getNodeInfo() != null) {
                    this.showNodeInfo(this.entry.getNodeInfo());
                }
            }
            // Rows 0 and 1 are always hidden for folders.
            this.detailsList.setRowVisible(0, false);
            this.detailsList.setRowVisible(1, false);
            if (this.entry.getNodeInfo() != null && this.entry.getNodeInfo().hasRemoteFiles()) {
                // files that are neither local nor already queued for download
                final int remoteCount = this.entry.getNodeInfo().allCount - this.entry.getNodeInfo().localCount - this.entry.getNodeInfo().selectedForDownloadCount;
                // For example, an allCount of 10, a localCount of 3 and a selectedForDownloadCount
                // of 2 give 5. The plural form is chosen for that same number.
                this.syncRow.summary.setText((CharSequence)(remoteCount + " " + ((Context)AppHolder.holder.context).getResources().getQuantityString(R.plurals.files_count, remoteCount)));
            }
            // Each summary is made visible even when its text was not set on this pass. In that
            // case the text from an earlier refresh, or none at all, stays on screen.
            this.syncRow.summary.setVisibility(0);
            if (this.entry.getNodeInfo() != null && this.entry.getNodeInfo().hasLocalFiles()) {
                final int localCount = this.entry.getNodeInfo().localCount;
                // Shows how many files of this folder are already on the device. The plural form
                // uses the same count.
                this.clearRow.summary.setText((CharSequence)(localCount + " " + ((Context)AppHolder.holder.context).getResources().getQuantityString(R.plurals.files_count, this.entry.getNodeInfo().localCount)));
            }
            this.clearRow.summary.setVisibility(0);
            if (this.entry.getNodeInfo() != null && this.entry.getNodeInfo().selectedForDownloadCount > 0) {
                final int selectedForDownloadCount = this.entry.getNodeInfo().selectedForDownloadCount;
                // Shows the count of files picked for download that have not arrived yet. The
                // cancel row uses it.
                this.clearSyncRow.summary.setText((CharSequence)(selectedForDownloadCount + " " + ((Context)AppHolder.holder.context).getResources().getQuantityString(R.plurals.files_count, this.entry.getNodeInfo().selectedForDownloadCount)));
            }
            this.clearSyncRow.summary.setVisibility(0);
            int visibility;
            // A folder can be shared only when some of its files are local.
            if (this.entry.getNodeInfo() != null && this.entry.getNodeInfo().hasLocalFiles()) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            ((FrameLayout)this.shareButton.root).setVisibility(visibility);
            this.shareRow.root.setVisibility(visibility);
            // The three bulk actions show only for folders that are not in autosync and have
            // NodeInfo. Sync-all needs remote files, cancel needs files selected for download, and
            // clear needs local files.
            this.syncRow.root.setVisibility((!this.entry.isAutosync() && this.entry.getNodeInfo() != null && this.entry.getNodeInfo().hasRemoteFiles()) ? 0 : 8);
            this.clearSyncRow.root.setVisibility((!this.entry.isAutosync() && this.entry.getNodeInfo() != null && this.entry.getNodeInfo().selectedForDownloadCount > 0) ? 0 : 8);
            this.clearRow.root.setVisibility((!this.entry.isAutosync() && this.entry.getNodeInfo() != null && this.entry.getNodeInfo().hasLocalFiles()) ? 0 : 8);
            // For folders the switch means selective sync, so it is checked when autosync is off.
            // When canChangeSyncMode is false, the toggle, title and summary are dimmed and the
            // summary is shown to explain why.
            if (this.mode == 1) {
                this.syncModeRow.title.setText(R.string.selective_sync);
                this.syncModeRow.toggle.setChecked(!this.entry.isAutosync(), false);
                ViewHelpers.setEnabledDimmed(this.syncModeRow.toggle, this.entry.canChangeSyncMode());
                ViewHelpers.setEnabledDimmed(this.syncModeRow.title, this.entry.canChangeSyncMode());
                ViewHelpers.setEnabledDimmed(this.syncModeRow.summary, this.entry.canChangeSyncMode());
                this.syncModeRow.summary.setVisibility(this.entry.canChangeSyncMode() ? 8 : 0);
            }
        }
        else {
            // For a single file, row 0 is always shown and rows 2 and 3 are always hidden. Row 4
            // follows isLocal.
            this.detailsList.setRowVisible(4, this.entry.isLocal());
            this.detailsList.setRowVisible(2, false);
            this.detailsList.setRowVisible(3, false);
            this.detailsList.setRowVisible(0, true);
            this.detailsList.setValue(1, FormatUtils.formatSize(this.entry.getSize()));
            // The modification time is also multiplied by 1000, with flag 128 passed to
            // formatDate, where folders pass 0.
            final String n = FormatUtils.formatDate(this.activity, this.entry.getModificationTime() * 1000L, 128);
            this.detailsList.setValue(4, n);
            final FrameLayout shareButton = (FrameLayout)this.shareButton.root;
            int visibility2;
            if (this.entry.isLocal()) {
                visibility2 = 0;
            }
            else {
                visibility2 = 8;
            }
            shareButton.setVisibility(visibility2);
            this.shareRow.root.setVisibility(this.entry.isLocal() ? 0 : 8);
            // Bulk folder actions never apply to a file. Mode 3 brings back exactly one of sync or
            // clear below, depending on whether the file is local.
            this.syncRow.root.setVisibility(8);
            this.clearSyncRow.root.setVisibility(8);
            this.clearRow.root.setVisibility(8);
            if (this.mode == 1) {
                this.syncModeRow.title.setText(R.string.keep_synced);
                // For files the switch means keep synced, so it mirrors isSync directly. It is
                // dimmed under the same canChangeSyncMode rule as for folders.
                this.syncModeRow.toggle.setChecked(this.entry.isSync(), false);
                ViewHelpers.setEnabledDimmed(this.syncModeRow.toggle, this.entry.canChangeSyncMode());
                ViewHelpers.setEnabledDimmed(this.syncModeRow.title, this.entry.canChangeSyncMode());
                ViewHelpers.setEnabledDimmed(this.syncModeRow.summary, this.entry.canChangeSyncMode());
                this.syncModeRow.summary.setVisibility(this.entry.canChangeSyncMode() ? 8 : 0);
            }
            else if (this.mode == 3) {
                this.syncRow.root.setVisibility(this.entry.isLocal() ? 8 : 0);
                this.clearRow.root.setVisibility(this.entry.isLocal() ? 0 : 8);
            }
            // INVISIBLE keeps the summary's space in the layout, unlike GONE.
            this.syncRow.summary.setVisibility(4);
        }
        // removeView exists only outside modes 3 and 4. Remove is enabled only for a sync folder
        // that is not READ_ONLY; the && stops before the cast when the type differs. A disabled
        // remove is also drawn at half alpha.
        if (this.mode != 3 && this.mode != 4) {
            final View removeView = this.removeView;
            boolean enabled;
            if (this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER && ((SyncFolder)this.transfer).getFolderType() != FolderAccessType.READ_ONLY) {
                enabled = true;
            }
            else {
                enabled = false;
            }
            removeView.setEnabled(enabled);
            removeView.setAlpha(enabled ? 1.0f : 0.5f);
        }
        // The rename button is built only outside limited modes and follows the same enable rule
        // as remove.
        if (!Config.isLimitedMode(this.mode)) {
            final FrameLayout renameButton = this.renameButton;
            boolean enabled2;
            if (this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER && ((SyncFolder)this.transfer).getFolderType() != FolderAccessType.READ_ONLY) {
                enabled2 = true;
            }
            else {
                enabled2 = false;
            }
            renameButton.setEnabled(enabled2);
            renameButton.setAlpha(enabled2 ? 1.0f : 0.5f);
        }
        // In mode 2, remove is shown only for local entries. The details row is shown only for a
        // non-local entry whose transfer id still resolves to a transfer in TransferManager.
        if (this.mode == 2) {
            boolean b2;
            if (this.entry.isLocal() || ((TransferManager) TransferManager.instance.get()).getTransfer(this.entry.getTransferId()) == null) {
                b2 = false;
            }
            else {
                b2 = true;
            }
            this.removeView.setVisibility(this.entry.isLocal() ? 0 : 8);
            final TextRow detailsRow = this.detailsRow;
            int visibility3;
            if (b2) {
                visibility3 = 0;
            }
            else {
                visibility3 = 8;
            }
            detailsRow.root.setVisibility(visibility3);
        }
        // The divider separates the action rows from what follows. It is hidden only when all five
        // rows checked here are GONE, so it never sits under an empty block.
        final View divider = this.divider;
        boolean b3;
        if (this.shareRow.root.getVisibility() == 8 && ((FrameLayout)this.shareButton.root).getVisibility() == 8 && this.syncRow.root.getVisibility() == 8 && this.clearSyncRow.root.getVisibility() == 8 && this.clearRow.root.getVisibility() == 8) {
            b3 = true;
        }
        else {
            b3 = false;
        }
        divider.setVisibility(b3 ? 8 : 0);
        this.nameView.setText((CharSequence)this.entry.getName());
        // The full path is first resolved to a storage location and then formatted for display.
        this.pathView.setText((CharSequence)FormatUtils.formatPath(FileStorage.fromUri(this.activity, this.entry.getFullPath()).getPath()));
    }

    /**
     * Fills rows 2 and 3 with size and file count, local first and then total. For example, a
     * localCount of 1 takes the singular plural form. Row 4 gets the last-modified time of the
     * local copy, found from the transfer's root path plus the entry's path, so it reflects the
     * file on disk rather than NodeInfo.
     */
    public final void showNodeInfo(final NodeInfo obj) {
        this.detailsList.setValue(2, this.getStringFormatted(R.string.backup_files_mask, FormatUtils.formatSize(obj.localSize), Integer.toString(obj.localCount) + " " + this.activity.getResources().getQuantityString(R.plurals.files_count, obj.localCount)));
        this.detailsList.setValue(3, this.getStringFormatted(R.string.backup_files_mask, FormatUtils.formatSize(obj.allSize), Integer.toString(obj.allCount) + " " + this.activity.getResources().getQuantityString(R.plurals.files_count, obj.allCount)));
        this.detailsList.setValue(4, FormatUtils.formatDate(this.activity, FileStorage.fromChild(this.activity, this.transfer.getFcInfo().getPath(), this.entry.getPath()).lastModified(), 0));
    }

    @Override
    public final void onEvent(final int event, final Object... array) {
        // Payloads are read by position and cast without checks, so each event id must arrive with
        // exactly the shapes used below. Other event ids are ignored.
        switch (event) {
        case 39: {
            // Event 39 carries a NodeInfo and a transfer id. It is applied only for this
            // fragment's transfer, and only when the NodeInfo is not null.
            final NodeInfo nodeInfo = (NodeInfo)array[0];
            final long transferId = (Long)array[1];
            if (nodeInfo != null && transferId == this.transfer.getId()) {
                this.showNodeInfo(nodeInfo);
            }
            break;
        }
        case 30: {
            // Event 30 carries a folder id, the old entry and the new entry. It is matched by
            // folder id and equality with the entry shown now, and the redraw is posted to the UI
            // thread.
            final long longValue = (Long)array[0];
            final SyncEntry syncEntry = (SyncEntry) array[1];
            final SyncEntry entry = (SyncEntry) array[2];
            if (this.folderId == longValue && this.entry.equals(syncEntry)) {
                this.entry = entry;
                this.runOnUiThread(new DeferredAction(this, 15));
            }
            break;
        }
        case 82: {
            // Event 82 identifies the entry by folder id and path instead of by an entry object.
            // It then replaces the entry the same way event 30 does.
            if (this.folderId == ((Long)array[0]).longValue() && this.entry.getPath().equals((String) array[1])) {
                this.entry = (SyncEntry) array[2];
                this.runOnUiThread(new DeferredAction(this, 15));
            }
            break;
        }
        case 9: {
            // Event 9 acts only when its third value is true. Full modes queue a new job for this
            // folder and path, whose result arrives later as an event. Limited modes just redraw,
            // because refreshViews reloads the entry itself.
            if ((Boolean) array[2]) {
                if (!Config.isLimitedMode(this.mode)) {
                    FolderRepository.instance.get();
                    final long id = this.folderId;
                    final String path = this.entry.getPath();
                    CoreWorker.INSTANCE.addJob(new FolderScanJob(2, id, path), new FolderScanCallback(1, id, path));
                }
                else {
                    this.runOnUiThread(new DeferredAction(this, 15));
                }
            }
            break;
        }
        }
    }

    /**
     * Finds the tree node either by the stored key or by a NodeId built from the transfer id and
     * nodeName. A missing node, or any exception during lookup, gives null, and callers close the
     * fragment when they get null.
     */
    public final SyncEntry loadEntry() {
        TreeNode treeNode;
        try {
            if (this.key == null) {
                treeNode = DefaultDispatcher.nodeTree.getNode(new NodeId(this.transfer.getId(), this.nodeName));
            }
            else {
                treeNode = DefaultDispatcher.nodeTree.getNode(this.key);
            }
            if (treeNode == null) {
                return null;
            }
        }
        catch (final Throwable t) {
            return null;
        }
        // The actual entry is built by EntryLoader from the node. Its result is cast to SyncEntry.
        final EntryLoader entryLoader = new EntryLoader(this, 1);
        Object result;
        // Reading runs under the node's lock, so a new listing does not replace the entries
        // mid-read.
        synchronized (treeNode.lock) {
            result = entryLoader.invoke(treeNode);
        }
        return (SyncEntry) result;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // Hands the event to the base class together with the scroll view and -1. The return value
        // says whether the touch was consumed.
        return this.handleTouch(this.scrollView, -1, motionEvent);
    }

    @Override
    public final String getFragmentTag() {
        return FileInfoFragment.TAG;
    }

    @Override
    public final int getTitleRes() {
        return R.string.info;
    }

    @Override
    public final boolean onBackPressed() {
        // Closes the fragment itself and returns true, so the back press goes no further.
        this.close();
        return true;
    }

    @Override
    public final View createContentView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Missing arguments fall back to 0 or an empty string. A folder id of 0 then fails the
        // transfer lookup, and the fragment closes.
        this.folderId = this.arguments.getLong("folder_id", 0L);
        this.entryId = this.arguments.getLong("entry_id", 0L);
        this.nodeName = this.arguments.getString("node", "");
        // The "mode" argument is an index into Config.enumValues(4). A value outside that array
        // throws.
        this.mode = Config.enumValues(4)[this.arguments.getInt("mode", 0)];
        this.transfer = ((TransferManager) TransferManager.instance.get()).getTransfer(this.folderId);
        // Returning null after close leaves the fragment without a content view. onStart reads
        // this.entry, so it needs an entry to have been found.
        if (this.transfer == null) {
            this.close();
            return null;
        }
        this.entry = this.loadEntry();
        if (this.entry == null) {
            this.close();
            return null;
        }
        (this.scrollView = new ScrollView((Context)this.activity)).setBackgroundColor(-328966);
        final LinearLayout linearLayout = new LinearLayout((Context)this.activity);
        linearLayout.setOrientation(1);
        this.scrollView.addView((View)linearLayout, LayoutParamsFactory.scroll(-2));
        // Removing is not offered in modes 3 and 4. Limited modes label it as a plain remove, and
        // other modes as remove from all.
        if (this.mode != 3 && this.mode != 4) {
            (this.removeView = new TextView((Context)this.activity)).setGravity(17);
            this.removeView.setTextColor(-1751739);
            this.removeView.setTextSize(1, 18.0f);
            this.removeView.setText(Config.isLimitedMode(this.mode) ? R.string.remove : R.string.remove_from_all);
            this.removeView.setClickable(true);
            this.removeView.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(true), true, true));
        }
        if (this.mode == 2) {
            this.detailsRow = RowFactory.createTextRow((Context)this.activity, R.string.details, 0, true);
            this.detailsRow.root.setOnClickListener((View.OnClickListener)new ActionClickListener(this, 2));
        }
        // Only mode 1 gets the sync mode row: a title and summary on the left, a hidden icon and a
        // SyncSwitch on the right. A click anywhere on the row goes to SwitchClickListener along
        // with the switch. refreshViews later updates its texts and checked state.
        if (this.mode == 1) {
            final int inheritedBehaviour = R.string.inherited_behaviour;
            final ClickableFrameLayout syncModeLayout = new ClickableFrameLayout(this.activity, 2);
            syncModeLayout.setMinimumHeight(FormatUtils.dp(48));
            syncModeLayout.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(true), true, true));
            final LinearLayout textLayout = new LinearLayout((Context)this.activity);
            textLayout.setOrientation(1);
            syncModeLayout.addView((View)textLayout, LayoutParamsFactory.frame(-1, -2, 16, 16, 12, 80, 14));
            final TextView titleView = new TextView((Context)this.activity);
            titleView.setTextSize(1, 16.0f);
            titleView.setTextColor(ColorRes.textPrimary);
            titleView.setText(this.entry.isFolder() ? R.string.selective_sync : R.string.keep_synced);
            textLayout.addView((View)titleView, LayoutParamsFactory.withGravity(-2, -2, 48));
            final TextView summaryView = new TextView((Context)this.activity);
            summaryView.setTextSize(1, 14.0f);
            summaryView.setTextColor(ColorRes.textSecondary);
            if (inheritedBehaviour != 0) {
                summaryView.setText(inheritedBehaviour);
            }
            textLayout.addView((View)summaryView, LayoutParamsFactory.withGravity(-2, -2, 48));
            final AppCompatImageView iconView = new AppCompatImageView((Context)this.activity);
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iconView.setImageResource(0);
            syncModeLayout.addView((View)iconView, LayoutParamsFactory.frame(-2, -2, 16, 16, 0, 0, 0));
            iconView.setVisibility(8);
            final SyncSwitch syncSwitch = new SyncSwitch((Context)this.activity);
            syncModeLayout.addView((View)syncSwitch, LayoutParamsFactory.frame(-2, -2, 21, 0, 0, 16, 0));
            syncModeLayout.setOnClickListener(new SwitchClickListener(syncSwitch, 3));
            final SwitchRow row = new SwitchRow();
            row.root = syncModeLayout;
            row.title = titleView;
            row.summary = summaryView;
            row.toggle = syncSwitch;
            this.syncModeRow = row;
            // This later call raises the title to 18sp, replacing the 16sp set when the title was
            // created.
            titleView.setTextSize(1, 18.0f);
        }
        final int shareIcon = R.drawable.ic_fi_share;
        final int shareDescription = R.string.share_public_link_desc;
        final FrameLayout shareLayout = new FrameLayout((Context)this.activity);
        shareLayout.setClickable(true);
        shareLayout.setMinimumHeight(FormatUtils.dp(48.0f));
        shareLayout.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(false), true, false));
        final TextView shareTitleView = new TextView((Context)this.activity);
        shareTitleView.setTextSize(1, 16.0f);
        shareTitleView.setTextColor(ColorRes.textPrimary);
        shareTitleView.setText(R.string.share_public_link_title);
        // The title and description are indented past the icon when an icon is set, and to the
        // margin when not.
        shareLayout.addView((View)shareTitleView, LayoutParamsFactory.frame(-2, -2, 48, shareIcon != 0 ? 56 : 16, 6, 0, 0));
        final TextView shareDescriptionView = new TextView((Context)this.activity);
        shareDescriptionView.setTextSize(1, 12.0f);
        shareDescriptionView.setTextColor(-8092540);
        if (shareDescription != 0) {
            shareDescriptionView.setText(shareDescription);
        }
        shareLayout.addView((View)shareDescriptionView, LayoutParamsFactory.frame(-2, -2, 48, shareIcon != 0 ? 56 : 16, 26, 0, 4));
        final AppCompatImageView shareIconView = new AppCompatImageView((Context)this.activity);
        shareIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (shareIcon != 0) {
            shareIconView.setImageResource(shareIcon);
        }
        else {
            shareIconView.setVisibility(8);
        }
        shareLayout.addView((View)shareIconView, LayoutParamsFactory.frame(-2, -2, 16, 16, 0, 0, 0));
        // The share row keeps its root and its description view. refreshViews only changes the
        // root's visibility.
        this.shareRow = new TextRow(shareLayout, shareDescriptionView);
        // The label depends on the case: sync all for folders, download in mode 3, and sync
        // otherwise. Mode 3 also gets a download icon.
        this.syncRow = RowFactory.createActionRow((Context)this.activity, this.entry.isFolder() ? R.string.sync_all : (this.mode == 3 ? R.string.download : R.string.sync), (this.mode == 3) ? R.drawable.ic_fi_download : R.drawable.ic_file_info_sync, true, false);
        this.clearSyncRow = RowFactory.createActionRow((Context)this.activity, R.string.cancel, R.drawable.ic_fi_delete, true, false);
        this.shareButton = RowFactory.createIconRow((Context)this.activity, R.string.share, R.drawable.ic_file_info_share, false);
        // Folders get clear all files. Files get remove from this device in mode 3 and clear
        // otherwise.
        this.clearRow = RowFactory.createActionRow((Context)this.activity, this.entry.isFolder() ? R.string.clear_all_files : ((this.mode == 3) ? R.string.remove_from_this_device : R.string.clear), R.drawable.ic_fi_delete, true, false);
        (this.divider = new View((Context)this.activity)).setBackgroundColor(-1842205);
        this.divider.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, FormatUtils.dp(0.5f)));
        final FrameLayout frameLayout = new FrameLayout((Context)this.activity);
        frameLayout.setBackground(new SelectableBackground());
        frameLayout.setMinimumHeight(FormatUtils.dp(48.0f));
        (this.nameView = new TextView((Context)this.activity)).setTextColor(-11908534);
        this.nameView.setTextSize(1, 18.0f);
        // The name keeps 48dp free on the right only when the rename button will be placed there.
        frameLayout.addView((View)this.nameView, LayoutParamsFactory.frame(-2, -2, 16, 16, 12, Config.isLimitedMode(this.mode) ? 12 : 48, 12));
        // The rename button and the thin separator before it are added only outside limited modes.
        // This matches the guard in refreshViews.
        if (!Config.isLimitedMode(this.mode)) {
            (this.renameButton = new FrameLayout((Context)this.activity)).setBackgroundResource(R.drawable.selectable_background_borderless);
            this.renameButton.setOnClickListener((View.OnClickListener)new ActionClickListener(this, 1));
            frameLayout.addView((View)this.renameButton, LayoutParamsFactory.frame(48, 48, 21, 0, 0, 0, 0));
            final ImageView imageView = new ImageView((Context)this.activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.ic_rename);
            this.renameButton.addView((View)imageView, LayoutParamsFactory.withGravity(16, 16, 17));
            final View view = new View((Context)this.activity);
            view.setBackgroundColor(167772160);
            frameLayout.addView(view, LayoutParamsFactory.frame(1, 24, 21, 0, 0, 48, 0));
        }
        linearLayout.addView((View)frameLayout, LayoutParamsFactory.linear(-1, -2, 0, 16, 0, 0));
        if (this.mode == 1) {
            linearLayout.addView((View)(FrameLayout)this.syncModeRow.root, LayoutParamsFactory.linear(-1, -2, 0, 16, 0, 0));
        }
        linearLayout.addView(new View((Context)this.activity), LayoutParamsFactory.linearSize(-1, 16));
        linearLayout.addView(this.shareRow.root, LayoutParamsFactory.linearSize(-1, -2));
        linearLayout.addView((View)(FrameLayout)this.shareButton.root, LayoutParamsFactory.linearSize(-1, 48));
        // The bulk action rows are always created but are only attached outside limited modes. In
        // limited modes they never appear, whatever visibility refreshViews gives them.
        if (!Config.isLimitedMode(this.mode)) {
            linearLayout.addView(this.syncRow.root, LayoutParamsFactory.linearSize(-1, 48));
            linearLayout.addView(this.clearSyncRow.root, LayoutParamsFactory.linearSize(-1, 48));
            linearLayout.addView(this.clearRow.root, LayoutParamsFactory.linearSize(-1, 48));
        }
        linearLayout.addView(this.divider);
        if (this.mode != 3 && this.mode != 4) {
            linearLayout.addView((View)this.removeView, LayoutParamsFactory.linear(-1, 48, 0, 16, 0, 0));
        }
        if (this.mode == 2) {
            linearLayout.addView(this.detailsRow.root, LayoutParamsFactory.linear(-1, 48, 0, 16, 0, 0));
        }
        linearLayout.addView((View)ViewHelpers.createSectionHeader(this.activity, R.string.details), LayoutParamsFactory.linear(-1, -2, 16, 24, 16, 0));
        // The five labels fix the meaning of the detailsList indices used by refreshViews and
        // showNodeInfo.
        linearLayout.addView((View)(this.detailsList = new InfoRowList(this.activity, new String[] { this.getDetailLabel(1), this.getDetailLabel(2), this.getDetailLabel(3), this.getDetailLabel(4), this.getDetailLabel(5) })).root, LayoutParamsFactory.linearSize(-1, -2));
        (this.pathView = new TextView((Context)this.activity)).setTextSize(1, 18.0f);
        this.pathView.setTextColor(-11908534);
        final FrameLayout pathLayout = new FrameLayout((Context)this.activity);
        pathLayout.setBackground(new SelectableBackground(true));
        pathLayout.setMinimumHeight(FormatUtils.dp(64));
        final TextView pathLabel = new TextView((Context)this.activity);
        pathLabel.setText(R.string.path);
        pathLabel.setSingleLine();
        pathLabel.setTextColor(-8092540);
        pathLabel.setTextSize(1, 14.0f);
        pathLayout.addView((View)pathLabel, LayoutParamsFactory.frame(-2, -2, 0, 16, 10, 16, 0));
        pathLayout.addView((View)this.pathView, LayoutParamsFactory.frame(-2, -2, 0, 16, 32, 16, 12));
        linearLayout.addView((View)pathLayout, LayoutParamsFactory.linear(-1, -2, 0, 0, 0, 16));
        // The first refresh runs after every view exists but before the click listeners below are
        // attached. Setting the switch's state here therefore cannot trigger its checked-change
        // listener.
        this.refreshViews();
        ((FrameLayout)this.shareButton.root).setOnClickListener((View.OnClickListener)new ActionClickListener(this, 3));
        this.shareRow.root.setOnClickListener((View.OnClickListener)new ActionClickListener(this, 4));
        if (!Config.isLimitedMode(this.mode)) {
            this.clearRow.root.setOnClickListener((View.OnClickListener)new ActionClickListener(this, 5));
        }
        if (this.mode != 3 && this.mode != 4) {
            this.removeView.setOnClickListener((View.OnClickListener)new ActionClickListener(this, 6));
        }
        if (!Config.isLimitedMode(this.mode)) {
            this.syncRow.root.setOnClickListener((View.OnClickListener)new ActionClickListener(this, 7));
            this.clearSyncRow.root.setOnClickListener((View.OnClickListener)new ActionClickListener(this, 8));
            // setOnClickListener replaces the listener installed when the rename button was built,
            // so this is the one that runs.
            this.renameButton.setOnClickListener((View.OnClickListener)new ActionClickListener(this, 9));
        }
        if (this.mode == 1) {
            ((FrameLayout)this.syncModeRow.root).setOnClickListener((View.OnClickListener)new ActionClickListener(this, 0));
            this.syncModeRow.toggle.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        }
        return this.scrollView;
    }

    @Override
    public final void onStart() {
        // Each start queues a job for this folder and path. Its result is expected to come back as
        // an event handled by onEvent.
        FolderRepository.instance.get();
        final long id = this.folderId;
        final String path = this.entry.getPath();
        CoreWorker.INSTANCE.addJob(new FolderScanJob(2, id, path), new FolderScanCallback(1, id, path));
        // Subscribes to the four ids that onEvent handles. onStop must remove the same set, so
        // events stop reaching a stopped fragment.
        Analytics.getInstance().register(this, 39, 82, 30, 9);
        super.onStart();
    }

    @Override
    public final void onStop() {
        // Uses the same four ids as the register call in onStart.
        Analytics.getInstance().unregister(this, 39, 82, 30, 9);
        super.onStop();
    }
}
