package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.MasterFolderInfo;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.TransferJob;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The main list: the folders the core reports (uSyncLib.getTransfers), backups after the other
 * folders, under a toolbar; an empty state when there are none. It reloads on start and on the
 * bus events that change folders. A tap on a folder row opens its files (FolderFilesFragment); the
 * add control opens the add wizard.
 */
public final class TransfersFragment extends ScreenFragment implements EventCallback, AdapterListener {
    /** Bus events after which the list reloads: config loaded, folder changed, created, removed, transfers changed. */
    public static final int[] EVENTS = {2, 4, 46, 27, 92, 61};

    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public final ToolbarHolder toolbarHolder = new ToolbarHolder();
    public long createdAt;
    public boolean pendingUpdate;
    public long lastUpdateTime;
    public NavigationListener callback;

    public RecyclerView recyclerView;
    public FolderListAdapter adapter;
    public View emptyView;
    /** The newest job of the core, which the downloads row opens. */
    public TransferJob latestJob;

    @Override
    public View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(-1);

        Toolbar toolbar = new Toolbar(context);
        toolbar.setBackgroundColor(-16777140);
        toolbar.setTitleTextColor(-1);
        toolbar.setTitle(R.string.my_sync);
        toolbarHolder.toolbar = toolbar;
        layout.addView(toolbar, new LinearLayout.LayoutParams(-1, FormatUtils.dpToPx(56)));

        FrameLayout body = new FrameLayout(context);
        layout.addView(body, new LinearLayout.LayoutParams(-1, 0, 1.0f));

        adapter = new FolderListAdapter();
        adapter.context = context;
        // Row taps reach onItemClick; the row's action icon (ClickListener kind 9) uses the presenter.
        adapter.listener = new FolderFragmentHolder(new FolderPresenter(activity, adapter), this);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        body.addView(recyclerView, LayoutParamsFactory.create(-1, -1));

        LinearLayout empty = new LinearLayout(context);
        empty.setOrientation(LinearLayout.VERTICAL);
        empty.setGravity(Gravity.CENTER);
        ImageView logo = new ImageView(context);
        logo.setImageResource(com.ralvovio.sync.R.drawable.ic_empty_state_logo);
        empty.addView(logo);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.you_dont_have_folders_yet);
        empty.addView(text);
        empty.setVisibility(View.GONE);
        emptyView = empty;
        body.addView(empty, LayoutParamsFactory.create(-1, -1));

        // The add control: opens the add wizard through the presenter (ClickListener kind 11).
        ImageView add = new ImageView(context);
        add.setId(com.ralvovio.sync.R.id.add);
        add.setImageResource(R.drawable.fab_ic_add);
        add.setContentDescription(context.getString(R.string.add_folder));
        add.setOnClickListener(new ClickListener(((FolderFragmentHolder) adapter.listener).presenter, 11));
        body.addView(add, LayoutParamsFactory.create(56, 56, Gravity.BOTTOM | Gravity.END, 16, 16, 16, 16));
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.getInstance().register(this, EVENTS);
        refresh();
    }

    @Override
    public void onStop() {
        Analytics.getInstance().unregister(this, EVENTS);
        super.onStop();
    }

    @Override
    public void onEvent(int id, Object... args) {
        if (!started) {
            pendingUpdate = true;
            return;
        }
        refresh();
    }

    /** Reads the folders from the core and shows them, or the empty state when there are none. */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        FolderLists lists = new FolderLists();
        BaseTransfer[] transfers = uSyncLib.getTransfers();
        ArrayList<String> paths = new ArrayList<>();
        latestJob = null;
        if (transfers != null) {
            for (BaseTransfer transfer : transfers) {
                if (transfer instanceof SyncFolder) {
                    SyncFolder folder = (SyncFolder) transfer;
                    (folder.isBackup() ? lists.secondaryFolders : lists.primaryFolders).add(folder);
                    paths.add(folder.getPath());
                } else if (transfer instanceof TransferJob
                        && (latestJob == null || transfer.getDateAdded() >= latestJob.getDateAdded())) {
                    latestJob = (TransferJob) transfer;
                }
            }
        }
        // Folders of the identity's other devices, not connected here.
        MasterFolderInfo[] remote = uSyncLib.getMasterFolders();
        if (remote != null) {
            lists.masterFolders.addAll(Arrays.asList(remote));
        }
        // The downloads row shows while the core has jobs or files still downloading.
        SyncEntry[] incomplete = uSyncLib.getEntriesForIncompletedDownloads(paths.toArray(new String[0]));
        Transfers.item.shown.set(latestJob != null || (incomplete != null && incomplete.length > 0));
        adapter.folderLists = lists;
        adapter.notifyDataSetChanged();
        boolean empty = lists.primaryFolders.isEmpty() && lists.secondaryFolders.isEmpty()
                && lists.masterFolders.isEmpty() && !Transfers.item.shown.get();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        pendingUpdate = false;
        lastUpdateTime = System.currentTimeMillis();
        synchronized (listeners) {
            for (Runnable listener : new ArrayList<>(listeners)) {
                listener.run();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        FolderEntry entry = adapter.getItem(position);
        if (entry != null && entry.type == 1) {
            // The folder's files; their info and the folder's details go to callback.
            Bundle args = new Bundle();
            args.putLong("folder_id", ((SyncFolder) entry.folder).getId());
            FolderFilesFragment files = new FolderFilesFragment();
            files.listener = callback;
            activity.addFragmentToContainer(files, args, Config.fragmentContainerId());
        } else if (entry != null && entry.type == 2) {
            // A remote folder of the identity: connected here (the add-folder screen).
            SyncUIController.getInstance().removeFolder((MasterFolderInfo) entry.masterFolder);
        } else if (entry != null && entry.type == 3 && latestJob != null) {
            // The downloads row: the newest job, its details and files.
            Bundle args = new Bundle();
            args.putLong("job_id", latestJob.getId());
            activity.addFragmentToContainer(new JobDetailsFragment(), args, Config.detailContainer());
        }
    }

    /** The toolbar of the list, which the navigation drawer's toggle drives. */
    public static final class ToolbarHolder {
        public Toolbar toolbar;
    }
}
