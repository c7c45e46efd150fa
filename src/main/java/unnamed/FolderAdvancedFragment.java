/*
 * Builds a per-folder advanced settings screen in code, without a layout file. createContentView
 * looks up the folder by the id in its arguments and returns null when the folder or its settings
 * are missing. Otherwise it stacks rows in a vertical layout inside a scroll view: a rescan row,
 * optional archive and overwrite switches, relay, tracker and LAN switches, backup rows for backup
 * folders, and a list of predefined hosts. refreshSettings reloads the folder and pushes its
 * settings into those views, or closes the screen if the folder is gone. For backup folders a
 * TransferTask is scheduled and its progress reaches the backup row through onEvent; onStart and
 * onStop register and unregister a second event, and onDestroy tears the rest down.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncSwitch;
import com.ralvovio.synccore.FolderAdvancedSettings;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.TransferFCInfo;

public final class FolderAdvancedFragment extends BaseFragment implements EventCallback {
    public static final String TAG = CoroutineUtils.makeTag("FolderAdvancedFragment");
    public View archiveRow;
    public SyncSwitch archiveSwitch;
    public ProgressRow backupSection;
    public SwitchRow backupSwitchRow;
    public TextView descriptionView;
    public SyncFolder folder;
    public long folderId;
    public OptionsAdapter hostsAdapter;
    public ProgressRow indexingSection;
    public SyncSwitch lanSwitch;
    public View overwriteRow;
    public SyncSwitch overwriteSwitch;
    public DeferredAction pendingAction;
    /**
     * When event 78 reports this task in state 3 or 4, transferRequest is reset and scheduled
     * again.
     */
    public SyncTask pendingSync;
    public SyncSwitch relayServerSwitch;
    public NestedScrollView scrollView;
    public boolean showArchiveOption;
    public SyncSwitch trackerSwitch;
    /**
     * Created in createContentView only for backup folders; its state and bytesCopied drive the
     * backup row.
     */
    public TransferTask transferRequest;

    @Override
    public final int getTitleRes() {
        return R.string.preferences;
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Defaults to 0 when the argument is absent; the repository lookup then decides whether
        // the screen can be built.
        this.folderId = this.arguments.getLong("folder_id", 0L);
        this.folder = ((FolderRepository) FolderRepository.instance.get()).getFolder(this.folderId);
        SyncFolder syncFolder = this.folder;
        // The rest of this method relies on both the folder and its settings, so with either
        // missing no content view is returned.
        if (syncFolder == null || syncFolder.getSettings() == null) {
            return null;
        }
        // The archive option defaults to shown. When it is off, the archive and overwrite fields
        // stay null, and refreshSettings skips them under the same flag.
        this.showArchiveOption = this.arguments.getBoolean("show_archive_option", true);
        NestedScrollView nestedScrollView = new NestedScrollView(this.activity);
        this.scrollView = nestedScrollView;
        nestedScrollView.setBackgroundColor(-328966);
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(1);
        // -2 is the platform's WRAP_CONTENT and -1 its MATCH_PARENT in these layout param calls.
        nestedScrollView.addView(linearLayout, LayoutParamsFactory.scrollChild(-2));
        this.indexingSection = RowFactory.createProgressRow(this.activity, R.string.force_rescan);
        this.descriptionView = ViewHelpers.createTextView(this.activity, R.string.force_rescan_desc);
        // Backup rows are created here but added further down, after the peer switches, so they
        // appear below them.
        if (isBackupFolder()) {
            this.backupSwitchRow = RowFactory.createSwitchRow(R.string.save_thumbnails_on_disk, this.activity, false);
            this.backupSection = RowFactory.createProgressRow(this.activity, R.string.clear_thumbnails_cache);
        }
        linearLayout.addView((FrameLayout) this.indexingSection.root, LayoutParamsFactory.linear(-1, -2, 0, 24, 0, 0));
        linearLayout.addView(this.descriptionView, LayoutParamsFactory.linear(-1, -2, 16, 2, 16, 0));
        if (this.showArchiveOption) {
            linearLayout.addView(ViewHelpers.createSectionHeader(this.activity, R.string.local_files), LayoutParamsFactory.linear(-1, -2, 16, 24, 16, 0));
            // The switch starts checked only when useArchive is set and the folder is not a
            // content folder. The row looks clickable unless the folder is a read-only archive
            // whose archive is supported.
            SwitchRow createSwitchRow = createSwitchRow(R.string.use_archive, syncFolder.getSettings().useArchive && !syncFolder.isContentFolder(), !isReadOnlyArchive() || !isArchiveSupported(), new FolderSettingListener(this, 2));
            this.archiveSwitch = createSwitchRow.toggle;
            this.archiveRow = createSwitchRow.root;
            linearLayout.addView(this.archiveRow, LayoutParamsFactory.linear(-1, 48, 0, 2, 0, 0));
            // When the archive is not supported, the row is hidden and a text made of two strings
            // joined by a space is shown in its place.
            if (!isArchiveSupported()) {
                TextView createTextView = ViewHelpers.createTextView(this.activity, 0);
                createTextView.setText(getStringOrEmpty(R.string.archive_is_not_available_on_sd) + " " + getStringOrEmpty(R.string.prior_to_android_7));
                linearLayout.addView(createTextView, LayoutParamsFactory.linear(-1, -2, 16, 2, 16, 0));
                ViewHelpers.setVisible(this.archiveRow, false);
            }
            SwitchRow createSwitchRow2 = createSwitchRow(R.string.overwrite_changed_files, syncFolder.getSettings().overwriteChangedFiles, true, new FolderSettingListener(this, 3));
            this.overwriteSwitch = createSwitchRow2.toggle;
            this.overwriteRow = createSwitchRow2.root;
            linearLayout.addView(this.overwriteRow, LayoutParamsFactory.linear(-1, 48));
        }
        linearLayout.addView(ViewHelpers.createSectionHeader(this.activity, R.string.connecting_to_peers), LayoutParamsFactory.linear(-1, -2, 16, 24, 16, 0));
        SwitchRow createSwitchRow3 = createSwitchRow(R.string.use_relay, syncFolder.getSettings().useRelayServer, false, new FolderSettingListener(this, 4));
        this.relayServerSwitch = createSwitchRow3.toggle;
        linearLayout.addView(createSwitchRow3.root, LayoutParamsFactory.linear(-1, 48, 0, 2, 0, 0));
        SwitchRow createSwitchRow4 = createSwitchRow(R.string.use_tracker, syncFolder.getSettings().useTrackerServer, false, new FolderSettingListener(this, 5));
        this.trackerSwitch = createSwitchRow4.toggle;
        linearLayout.addView(createSwitchRow4.root, LayoutParamsFactory.linear(-1, 48));
        // The LAN switch starts checked whatever the settings say; refreshSettings then sets it
        // from searchLAN.
        SwitchRow createSwitchRow5 = createSwitchRow(R.string.search_lan, true, true, new FolderSettingListener(this, 0));
        this.lanSwitch = createSwitchRow5.toggle;
        linearLayout.addView(createSwitchRow5.root, LayoutParamsFactory.linear(-1, 48));
        if (isBackupFolder()) {
            linearLayout.addView((FrameLayout) this.backupSwitchRow.root, LayoutParamsFactory.linear(-1, 48, 0, 24, 0, 0));
            linearLayout.addView((FrameLayout) this.backupSection.root, LayoutParamsFactory.linear(-1, 48));
        }
        linearLayout.addView(ViewHelpers.createSectionHeader(this.activity, R.string.predefined_hosts), LayoutParamsFactory.linear(-1, -2, 16, 24, 16, 0));
        FrameLayout frameLayout = new FrameLayout(this.activity);
        frameLayout.setBackground(new SelectableBackground());
        RecyclerView recyclerView = new RecyclerView(this.activity);
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The adapter reports to this fragment through an OwnerFragment wrapper.
        OwnerFragment ownerFragment = new OwnerFragment(this);
        OptionsAdapter optionsAdapter = new OptionsAdapter();
        optionsAdapter.listener = ownerFragment;
        optionsAdapter.setHasStableIds(true);
        this.hostsAdapter = optionsAdapter;
        recyclerView.setAdapter(optionsAdapter);
        frameLayout.addView(recyclerView, LayoutParamsFactory.frameWithMargins(-1, -2, 0, 0, 1, 0, 1));
        linearLayout.addView(frameLayout, LayoutParamsFactory.linear(-1, -2, 0, 2, 0, 0));
        ((FrameLayout) this.indexingSection.root).setOnClickListener(new FolderRowClickListener(this, 0));
        if (isBackupFolder()) {
            this.backupSwitchRow.toggle.setOnCheckedChangeListener(new FolderSettingListener(this, 1));
            ((FrameLayout) this.backupSection.root).setOnClickListener(new FolderRowClickListener(this, 1));
            // Event 78 is registered only for backup folders, but onDestroy unregisters it in
            // every case.
            Analytics.getInstance().register(this, 78);
            long id = this.folder.getId();
            TransferTask transferTask = new TransferTask();
            // The task starts at zero bytes for this folder id and is then scheduled; its progress
            // comes back through onEvent.
            transferTask.bytesCopied = 0L;
            transferTask.folderId = id;
            this.transferRequest = transferTask;
            TaskScheduler.getInstance().schedule(this.transferRequest);
        }
        // Runs once here so every switch reflects the current settings before the view is
        // returned.
        refreshSettings();
        return this.scrollView;
    }

    @Override
    public final void onToolbarCreated(Toolbar toolbar) {
        toolbar.inflateMenu(com.ralvovio.sync.R.menu.folder_advanced);
    }

    /**
     * Builds a text row with a switch at the end, using dp text size and vertically centred
     * gravity. Tapping anywhere on the row goes to SwitchClickListener. isClickable only changes
     * the background. Row and switch are returned in a SwitchRow.
     */
    public final SwitchRow createSwitchRow(int resService, boolean isChecked, boolean isClickable, CompoundButton.OnCheckedChangeListener listener) {
        FrameLayout frameLayout = new FrameLayout(this.activity);
        frameLayout.setClickable(true);
        frameLayout.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(isClickable), true, isClickable));
        TextView textView = new TextView(this.activity);
        textView.setSingleLine();
        textView.setTextSize(1, 16.0f);
        textView.setTextColor(ColorRes.textPrimary);
        textView.setText(resService);
        frameLayout.addView(textView, LayoutParamsFactory.frameWithMargins(-2, -2, 16, 16, 0, 0, 0));
        SyncSwitch syncSwitch = new SyncSwitch(this.activity);
        frameLayout.addView(syncSwitch, LayoutParamsFactory.frameWithMargins(-2, -2, 21, 0, 0, 8, 0));
        syncSwitch.setChecked(isChecked);
        syncSwitch.setOnCheckedChangeListener(listener);
        frameLayout.setOnClickListener(new SwitchClickListener(syncSwitch, 0));
        SwitchRow taskRunner = new SwitchRow();
        taskRunner.root = frameLayout;
        taskRunner.toggle = syncSwitch;
        return taskRunner;
    }

    public final boolean isReadOnlyArchive() {
        // True only when the archive option is shown and the folder's type is FOLDER_RO.
        return this.showArchiveOption && this.folder.getFcInfo().getType() == TransferFCInfo.Type.FOLDER_RO;
    }

    public final boolean isArchiveSupported() {
        // Folders that are not content folders support the archive; for content folders the answer
        // comes from FormatUtils.isSupported().
        return !this.folder.isContentFolder() || FormatUtils.isSupported();
    }

    public final void refreshSettings() {
        // The folder is fetched again so the views reflect the repository now, not the copy loaded
        // when the view was built.
        this.folder = ((FolderRepository) FolderRepository.instance.get()).getFolder(this.folderId);
        SyncFolder syncFolder = this.folder;
        if (syncFolder != null) {
            FolderAdvancedSettings settings = syncFolder.getSettings();
            if (this.showArchiveOption) {
                // 0 is VISIBLE and 8 is GONE, so the overwrite row shows only for read-only
                // archive folders.
                this.overwriteRow.setVisibility(isReadOnlyArchive() ? 0 : 8);
                // The background is recomputed with the same rule createContentView used, since
                // the folder's type may have changed since then.
                this.archiveRow.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(!isReadOnlyArchive() || !isArchiveSupported()), true, !isReadOnlyArchive() || !isArchiveSupported()));
                ViewHelpers.setVisible(this.archiveRow, isArchiveSupported());
                this.archiveSwitch.setChecked(settings.useArchive, false);
                this.overwriteSwitch.setChecked(settings.overwriteChangedFiles, false);
            }
            this.relayServerSwitch.setChecked(settings.useRelayServer, false);
            this.trackerSwitch.setChecked(settings.useTrackerServer, false);
            this.lanSwitch.setChecked(settings.searchLAN, false);
            OptionsAdapter optionsAdapter = this.hostsAdapter;
            // The host list is swapped in directly, and the adapter update is posted to the scroll
            // view's message queue through DeferredAction mode 17.
            optionsAdapter.items = settings.knownHosts;
            this.scrollView.post(new DeferredAction(optionsAdapter, 17));
            // 4 is INVISIBLE, so the progress bar keeps its space; the rescan row is disabled
            // while indexing runs.
            this.indexingSection.progressBar.setVisibility(syncFolder.getFcInfo().getIndexing() ? 0 : 4);
            ((FrameLayout) this.indexingSection.root).setEnabled(!syncFolder.getFcInfo().getIndexing());
            if (isBackupFolder()) {
                // This switch reads a per-folder flag from BroadcastRegistrar, not from the
                // folder's settings.
                this.backupSwitchRow.toggle.setChecked(BroadcastRegistrar.isBackupEnabled(syncFolder.getId()));
                return;
            }
            return;
        }
        // The folder no longer exists, so the screen closes.
        close();
    }

    public final boolean isBackupFolder() {
        SyncFolder syncFolder = this.folder;
        // False when no folder is loaded, so it can be called before the null check in
        // createContentView.
        return syncFolder != null && syncFolder.isBackup();
    }

    @Override
    public final void onEvent(int event, Object... args) {
        if (event == 8) {
            runOnUiThread(this.pendingAction);
        } else if (event == 78) {
            // The first argument is the task whose state changed; only the two tasks this screen
            // holds are handled.
            BaseTask baseTask = (BaseTask) args[0];
            TransferTask transferTask = this.transferRequest;
            if (baseTask == transferTask) {
                int state = transferTask.state;
                // State 3 shows the formatted byte count and hides the progress bar; state 2 hides
                // the value and shows progress.
                if (state == 3) {
                    this.backupSection.valueView.setText(FormatUtils.formatSize(transferTask.bytesCopied));
                    this.backupSection.valueView.setVisibility(0);
                    this.backupSection.progressBar.setVisibility(4);
                } else if (state == 2) {
                    this.backupSection.valueView.setVisibility(4);
                    this.backupSection.progressBar.setVisibility(0);
                }
            } else {
                SyncTask syncTask = this.pendingSync;
                if (baseTask == syncTask) {
                    int state2 = syncTask.state;
                    // States 3 and 4 of pendingSync clear notification 0 and restart the transfer
                    // from zero bytes, so the backup row shows a fresh count.
                    if (state2 == 3 || state2 == 4) {
                        Notifier.cancel(0);
                        this.transferRequest.bytesCopied = 0;
                        TaskScheduler.getInstance().schedule(this.transferRequest);
                    } else if (state2 == 2) {
                        // State 2 shows a deleting notification under id 0, the same id that
                        // onDestroy cancels.
                        Notifier.show(0, this.activity, null, getStringOrEmpty(R.string.deleting));
                        this.backupSection.valueView.setVisibility(4);
                        this.backupSection.progressBar.setVisibility(0);
                    }
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return handleTouch(this.scrollView, -1, event);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_help) {
            // Only the help item is handled, and it opens a fixed help address; false is returned
            // for every item.
            FormatUtils.openUrl(this.activity, "https://docs.example/androidfolderprefs");
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Event 8 is tied to start and stop, so pendingAction is run only while the fragment is
        // started.
        Analytics.getInstance().register(this, 8);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Analytics.getInstance().unregister(this, 8);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes what createContentView set up: the event 78 registration, the scheduled transfer
        // task and notification 0.
        Analytics.getInstance().unregister(this, 78);
        TaskScheduler.getInstance().cancel(this.transferRequest);
        Notifier.cancel(0);
    }
}
