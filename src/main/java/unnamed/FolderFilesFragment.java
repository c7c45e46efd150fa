/*
 * Shows one folder of a sync transfer as a scrolling list, with a breadcrumb path bar, a fast
 * scroller, an animated empty view, search, sorting, multi-select and file import. onCreate reads
 * the folder id and resolves the transfer, choosing a view mode. onCreateView builds the view
 * tree, decodes the saved sorting and loads the first node. loadNode keys a TreeNode in the shared
 * DefaultDispatcher.nodeTree and feeds it to the adapter. Node callbacks, scroll-state changes and
 * bus events are turned into runnables posted on a main-thread handler. onStart and onStop add and
 * remove the node listener and the event subscriptions in matching pairs, and onDestroy tears
 * everything down.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovio.sync.SyncApplication;
import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.EmptyView;
import com.ralvovio.syncbase.ui.InfoViewLayout;
import com.ralvovio.syncbase.ui.PathView;
import com.ralvovio.syncbase.ui.SearchView;
import com.ralvovio.syncbase.ui.SyncSearchView;
import com.ralvovio.syncbase.ui.list.RecyclerFastScroller;
import com.ralvovio.syncbase.ui.list.cells.FileListItemOld;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.FolderAccessType;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.SyncTreeSorting;
import com.ralvovio.synccore.SyncTreeSortingCriteria;
import com.ralvovio.synccore.TransferFCInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ranges.IntRange;

/**
 * Toolbar menu clicks arrive through MenuItemClickHandler in onMenuItemClick, and node tree
 * updates arrive through NodeListener in onNodeChanged and onEntriesChanged.
 */
public class FolderFilesFragment extends BaseFragment2 implements MenuItemClickHandler, NodeListener {
    /**
     * Resolves to "RSync_FolderFilesFragment" and serves as both the log tag and the value of
     * getTag.
     */
    public static final String TAG = "RSync_".concat("FolderFilesFragment");
    public SyncEntryAdapter adapter;
    public InfoViewLayout infoViewLayout;
    public AppBarLayout appBarLayout;
    public FrameLayout rootFrame;
    public RecyclerView recyclerView;
    public FrameLayout recyclerContainer;
    public RecyclerFastScroller fastScroller;
    public PathView pathView;
    /**
     * onCreate sets 1 by default, 2 for the root transfer id and 4 for TRANSFER_JOB transfers.
     * Mode 2 hides the add, create-folder and details actions and the empty-view button. Mode 3
     * forces date sorting, hides the sorting item and stops path bar updates.
     */
    public int viewMode;
    /**
     * Read from the "folder_id" argument. 0 closes the screen, and the root id selects the
     * all-folders node kinds in loadNode.
     */
    public long folderId;
    public BaseTransfer transfer;
    public FrameLayout.LayoutParams emptyViewParams;
    public FolderLayoutManager layoutManager;
    /**
     * Key of the node the adapter is showing. The listener registration follows it, so it is
     * removed from the old key before a new key is set.
     */
    public NodeId currentNode;
    /**
     * Path relative to the folder root, where "" is the root itself. Its hashCode is the key into
     * scrollPositions.
     */
    public String currentPath;
    /**
     * Fixed 42dp height for the path bar inside the app bar.
     */
    public final int pathViewHeight;
    /**
     * True while the list is not being scrolled. updateVisibleRange does nothing while it is
     * false.
     */
    public final AtomicBoolean idle;
    public final DefaultItemAnimator itemAnimator;
    public MenuItem searchMenuItem;
    public EmptyView emptyView;
    /**
     * Maps the hashCode of a path to the first fully visible row when that path was left, or to -1
     * when no row was fully visible. It is written by onBackPressed and navigateToPath.
     */
    public SparseIntArray scrollPositions;
    /**
     * Created in onCreate and set to null in onDestroy. The node callbacks check for null so that
     * posts arriving after destroy are dropped.
     */
    public Handler handler;
    public SyncTreeSorting sorting;
    public ScrollListener scrollListener;
    /**
     * Mode 1 runnable. updateVisibleRange reposts it one second later whenever no rows are visible
     * yet.
     */
    public final FolderRunnable visibleRangeUpdater;
    public final NodeType nodeType;
    public final FolderDataObserver dataObserver;
    /**
     * Mode 0 runnable. onDestroy removes it from the RecyclerView's queue, not from the handler.
     */
    public final FolderRunnable scrollStopRunnable;
    /**
     * Mode 2 runnable, posted on start, on a thumbnail mode change and when entries change in
     * place.
     */
    public final FolderRunnable refreshRunnable;
    /**
     * Mode 3 runnable, posted when the node delivers a new listing.
     */
    public final FolderRunnable updateRunnable;
    public NavigationListener listener;
    /**
     * Loading flag from the last updateLoadingState call, used to skip empty-view updates when the
     * flag has not changed.
     */
    public boolean loadingState;

    /**
     * Only state that needs no activity is set here. Views, the handler and scrollPositions are
     * created later in onCreate and onCreateView.
     */
    public FolderFilesFragment() {
        this.pathViewHeight = FormatUtils.dp(42);
        this.idle = new AtomicBoolean(true);
        this.itemAnimator = new DefaultItemAnimator();
        this.viewMode = 1;
        this.currentPath = "";
        this.visibleRangeUpdater = new FolderRunnable(this, 1);
        final SyncApplication application = (SyncApplication) AppHolder.instance.application;
        this.nodeType = NodeType.SYNC;
        this.dataObserver = new FolderDataObserver(this);
        this.scrollStopRunnable = new FolderRunnable(this, 0);
        this.refreshRunnable = new FolderRunnable(this, 2);
        this.updateRunnable = new FolderRunnable(this, 3);
        this.loadingState = false;
    }
    
    /**
     * The flag idle is true while the list is idle. Passing true means a scroll started
     * and clears the flag, which makes updateVisibleRange return early. Passing false sets it
     * again and pushes the visible range at once.
     */
    public static void setScrolling(final FolderFilesFragment folderFilesFragment, final boolean b) {
        final AtomicBoolean idle = folderFilesFragment.idle;
        final String tag = FolderFilesFragment.TAG;
        if (b) {
            // While scrolling, the adapter is told thumbnails are loading. The stop branch calls
            // refreshThumbnails once scrolling ends.
            folderFilesFragment.adapter.loadingThumbnails = true;
            Logger.debug(tag, "[onScrollStateChanged] started");
            idle.set(false);
            return;
        }
        folderFilesFragment.adapter.refreshThumbnails();
        Logger.debug(tag, "[onScrollStateChanged] stopped");
        idle.set(true);
        // This must follow idle.set(true), because updateVisibleRange returns at once while the
        // flag is false.
        folderFilesFragment.updateVisibleRange();
    }
    
    /**
     * Toggles the row at adapter position n, then retitles the selection toolbar from the new
     * count. For example, with two entries selected, tapping a third gives a size of 3 and the
     * items_selected format with 3. Deselecting the last entry gives a size of 0 and ends
     * selection mode.
     */
    public static void toggleSelection(final FolderFilesFragment folderFilesFragment, final int n) {
        final SyncEntryAdapter adapter = folderFilesFragment.adapter;
        final SyncEntry item = adapter.getItem(n);
        if (item != null) {
            final SparseBooleanArray selectedItems = adapter.selectedItems;
            // Selection is keyed by the entry id cast to int, not by position, so it survives
            // reordering of the list.
            if (selectedItems.get((int)item.getId(), false)) {
                selectedItems.delete((int)item.getId());
            }
            else {
                selectedItems.put((int)item.getId(), true);
            }
            // Rebinds only the tapped row so that its checked state is redrawn.
            adapter.notifyItemRangeChanged(n, 1);
        }
        if (folderFilesFragment.selection.active) {
            final int size = folderFilesFragment.adapter.selectedItems.size();
            if (size != 0) {
                if (size != 1) {
                    final String s = String.format(folderFilesFragment.activity.getString(R.string.items_selected), size);
                    if (folderFilesFragment.selection.active) {
                        folderFilesFragment.selection.selectionToolbar.setTitle(s);
                    }
                }
                else {
                    final String s = folderFilesFragment.activity.getString(R.string.one_selected);
                    if (folderFilesFragment.selection.active) {
                        folderFilesFragment.selection.selectionToolbar.setTitle(s);
                    }
                }
            }
            else {
                folderFilesFragment.selection.finish();
            }
        }
    }
    
    /**
     * Despite its name, this sets adapter.showThumbnails, which updateEmptyView reads as the
     * search state. It also reloads the current path as a plain, non-search node with the listener
     * attached. Change animations stay off while the flag is true.
     */
    public static void setSelectionMode(final FolderFilesFragment folderFilesFragment, final boolean showThumbnails) {
        folderFilesFragment.adapter.showThumbnails = showThumbnails;
        // An empty query makes loadNode build a plain NodeId rather than a search id.
        folderFilesFragment.loadNode(folderFilesFragment.currentPath, "", true);
        if (showThumbnails) {
            folderFilesFragment.recyclerView.setItemAnimator(null);
        }
        else {
            folderFilesFragment.recyclerView.setItemAnimator(folderFilesFragment.itemAnimator);
        }
        // A refresh is posted so that the rows rebind after the reload and the animator change.
        folderFilesFragment.handler.post(folderFilesFragment.refreshRunnable);
    }
    
    /** Files picked in the folder picker (BreadcrumbFragment, "pick_files"), when no file chooser app was found. */
    @Override
    public final void onActivityResult(final int n, final int n2, final Bundle bundle) {
        super.onActivityResult(n, n2, bundle);
        // -1 is Activity.RESULT_OK. The "files" list is imported as plain paths.
        if (n2 == -1 && bundle != null && bundle.getStringArrayList("files") != null) {
            this.importFiles(bundle.getStringArrayList("files"));
        }
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        // Handles request 42 from pickFiles, and treats any other request code as a result
        // carrying "files" or "file" extras. Any failure, including a null intent, ends in
        // ErrorReporter.
        super.onActivityResult(n, n2, intent);
        // 0 is Activity.RESULT_CANCELED, so nothing is imported.
        if (n2 == 0) {
            return;
        }
        try {
            if (n == 42) {
                final ArrayList<Uri> list = new ArrayList<Uri>();
                try {
                    final ClipData clipData = intent.getClipData();
                    // A multi-select result carries its URIs in ClipData. If reading it throws,
                    // the list stays empty and the single getData URI is tried next.
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); ++i) {
                            list.add(clipData.getItemAt(i).getUri());
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (list.isEmpty()) {
                    final Uri data = intent.getData();
                    if (data != null) {
                        // A file: URI is a real path, so it goes through importFiles as a string
                        // instead of the URI task.
                        if ("file".equals(data.getScheme())) {
                            final ArrayList<String> list2 = new ArrayList<String>();
                            list2.add(data.getPath());
                            this.importFiles(list2);
                            return;
                        }
                        list.add(intent.getData());
                    }
                }
                final String currentFolderPath = this.getCurrentFolderPath();
                final ProgressDialog progressDialog = new ProgressDialog((Context)this.activity);
                progressDialog.setMessage((CharSequence)"Calculating...");
                progressDialog.setProgressStyle(1);
                progressDialog.setCancelable(false);
                // Task mode 1 takes URIs. The list becomes a Uri array for the varargs execute,
                // and the destination is the folder currently shown.
                new FileImportTask((Object)this, currentFolderPath, progressDialog, 1).execute((Object[])list.toArray(new Uri[list.size()]));
            }
            else {
                // Both extras may be present, in which case the single "file" is appended after
                // the "files" list.
                final ArrayList<String> list3 = new ArrayList<String>();
                if (intent.hasExtra("files")) {
                    list3.addAll(intent.getStringArrayListExtra("files"));
                }
                if (intent.hasExtra("file")) {
                    list3.add(intent.getStringExtra("file"));
                }
                this.importFiles(list3);
            }
        }
        catch (Exception ex2) {
            ErrorReporter.report(ex2);
        }
    }
    
    @Override
    public final boolean onBackPressed() {
        if (this.selection.active) {
            this.selection.finish();
            return true;
        }
        if (this.searchMenuItem != null && this.searchMenuItem.isActionViewExpanded()) {
            this.searchMenuItem.collapseActionView();
            return true;
        }
        final SparseIntArray scrollPositions = this.scrollPositions;
        final int hashCode = this.currentPath.hashCode();
        final FolderLayoutManager layoutManager = this.layoutManager;
        // The first fully visible row is saved for the folder being left. If no row is fully
        // visible, -1 is stored.
        final View firstVisible = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
        int position = -1;
        if (firstVisible != null) {
            position = layoutManager.getPosition(firstVisible);
        }
        scrollPositions.put(hashCode, position);
        // File.getParent drives the climb. "a/b" becomes "a", and "a" gives null, which is mapped
        // to "" (the root). "" also gives null and stays null, so back is not consumed.
        String parent = new File(this.currentPath).getParent();
        if (parent == null) {
            if (!this.currentPath.isEmpty()) {
                parent = "";
            }
            else {
                parent = null;
            }
        }
        if (parent != null) {
            // In mode 3 the path bar is left untouched.
            if (this.viewMode != 3) {
                this.pathView.setPath(parent);
            }
            // Reloading with the listener attached moves the node subscription to the parent
            // folder.
            this.loadNode(parent, "", true);
        }
        return parent != null;
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final long id = this.transfer.getId();
        // The stored sorting packs the criteria and two flags as decimal digits
        final int savedSorting = SortingPrefs.get().getInt(Long.toString(id), 0);
        // For example, a stored 210 gives criteria ordinal 2 (210/100), first flag true (210/10%10
        // == 1) and second flag false (210%10 == 0). The default 0 gives ordinal 0 with both flags
        // false. Values are stored per transfer id.
        this.sorting = new SyncTreeSorting(SyncTreeSortingCriteria.values()[savedSorting / 100], savedSorting / 10 % 10 == 1, savedSorting % 10 == 1);
        final FrameLayout rootFrame = new FrameLayout((Context)this.activity);
        (this.rootFrame = rootFrame).setBackgroundColor(-328966);
        this.recyclerContainer = new FrameLayout((Context)this.activity);
        this.recyclerView = new RecyclerView((Context)this.activity);
        // Sync folders are titled through FolderTextFormatter, and every other transfer type uses
        // its UI name.
        this.selection.toolbar.setTitle(this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER ? FolderTextFormatter.getDisplayName(this.transfer.getAsSyncFolder(), (Context)this.activity) : this.transfer.getUiName());
        final CoordinatorLayout coordinatorLayout = new CoordinatorLayout((Context)this.activity);
        final CoordinatorLayout.LayoutParams recyclerParams = new CoordinatorLayout.LayoutParams(-1, -1);
        // One behavior instance is shared by the list container and the fast scroller, so both
        // follow the app bar the same way.
        final FolderBehavior behavior = new FolderBehavior(this);
        recyclerParams.setBehavior(behavior);
        this.recyclerContainer.addView((View)this.recyclerView, LayoutParamsFactory.create(-1, -1));
        coordinatorLayout.addView((View)this.recyclerContainer, recyclerParams);
        (this.appBarLayout = new AppBarLayout((Context)this.activity)).setTargetElevation(0.0f);
        // The app bar starts collapsed with no animation and casts no shadow.
        this.appBarLayout.setExpanded(false, false);
        ViewCompat.setElevation(this.appBarLayout, 0.0f);
        (this.layoutManager = new FolderLayoutManager(this, 0)).setRecycleChildrenOnDetach(true);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Fixed size is declared only while the show_full_names preference is off. The same
        // preference sets adapter.compactMode below.
        this.recyclerView.setHasFixedSize(!AppPrefs.prefs.getBoolean("show_full_names", false));
        this.recyclerView.setVerticalScrollBarEnabled(true);
        // Without change animations, the notifyItemRangeChanged calls in this class rebind rows in
        // place instead of cross-fading them.
        this.itemAnimator.setSupportsChangeAnimations(false);
        this.recyclerView.setItemAnimator(this.itemAnimator);
        final boolean showFullNames = AppPrefs.prefs.getBoolean("show_full_names", false);
        final int viewMode = this.viewMode;
        final SyncEntryAdapter adapter = new SyncEntryAdapter();
        adapter.showThumbnails = false;
        adapter.selectionMode = false;
        adapter.dataSource = null;
        adapter.loadingThumbnails = false;
        adapter.context = this.activity;
        adapter.compactMode = showFullNames;
        adapter.viewMode = viewMode;
        adapter.selectedItems = new SparseBooleanArray();
        // Stable ids match the id-keyed selection in toggleSelection.
        adapter.setHasStableIds(true);
        this.adapter = adapter;
        // Paired with the unregister call in onDestroy.
        adapter.registerAdapterDataObserver(this.dataObserver);
        this.adapter.listener = new ListItemClickHandler(this);
        this.recyclerView.setAdapter(this.adapter);
        // Kept in a field so that onDestroy can remove the same listener instance.
        this.recyclerView.addOnScrollListener(this.scrollListener = new ScrollListener(this, 2));
        // Must run after appBarLayout is created above, since the path bar is added to it.
        this.createPathView();
        coordinatorLayout.addView((View)this.appBarLayout, LayoutParamsFactory.createHeight(-2));
        this.rootFrame.addView((View)coordinatorLayout);
        final CoordinatorLayout.LayoutParams scrollerParams = new CoordinatorLayout.LayoutParams(FormatUtils.dp(20), -1);
        scrollerParams.gravity = 5;
        scrollerParams.setBehavior(behavior);
        (this.fastScroller = new RecyclerFastScroller((Context)this.activity)).setDelegate(new FolderViewDelegate(this));
        coordinatorLayout.addView((View)this.fastScroller, scrollerParams);
        final RecyclerFastScroller fastScroller = this.fastScroller;
        (fastScroller.recyclerView = this.recyclerView).addOnScrollListener(fastScroller.touchListener);
        this.fastScroller.bringToFront();
        (this.emptyView = new EmptyView((Context)this.activity)).setBackgroundColor(-328966);
        this.emptyView.setTitle(R.string.this_folder_is_empty);
        this.emptyView.setDescription(R.string.but_you_can_fix_it);
        final EmptyView emptyView = this.emptyView;
        final NodeType nodeType = this.nodeType;
        final NodeType sync = NodeType.SYNC;
        boolean buttonVisible = false;
        // The add-files button appears only for a sync node outside mode 2 on a sync folder that
        // is not read-only. The description visibility below repeats the same test.
        emptyView.setButtonVisible(nodeType == sync && this.viewMode != 2 && this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER && ((SyncFolder)this.transfer).getFolderType() != FolderAccessType.READ_ONLY);
        final EmptyView emptyView2 = this.emptyView;
        if (this.nodeType == sync && this.viewMode != 2 && this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER && ((SyncFolder)this.transfer).getFolderType() != FolderAccessType.READ_ONLY) {
            buttonVisible = true;
        }
        emptyView2.setDescriptionVisible(buttonVisible);
        this.emptyView.setButtonText(R.string.add_files);
        this.emptyView.setIcon(R.drawable.ic_blank_file);
        // Starts invisible and fully transparent. updateEmptyView fades it in when the list is
        // empty.
        this.emptyView.setVisibility(4);
        this.emptyView.setAlpha(0.0f);
        this.emptyView.setDelegate(new FolderViewDelegate(this));
        final EmptyView emptyView3 = this.emptyView;
        this.emptyViewParams = LayoutParamsFactory.create(-1, -1);
        this.recyclerContainer.addView((View)emptyView3, this.emptyViewParams);
        (this.infoViewLayout = new InfoViewLayout((Context)this.activity)).addView((View)this.rootFrame);
        // The listener is not attached here, because onStart registers it for currentNode.
        this.loadNode(this.currentPath, "", false);
        return (View)this.infoViewLayout;
    }
    
    @Override
    public final void onPrepareToolbar(final Toolbar toolbar) {
        if (this.transfer != null) {
            if (toolbar != null) {
                final Menu menu = toolbar.getMenu();
                menu.clear();
                toolbar.inflateMenu(R.menu.folderfile);
                toolbar.setOnMenuItemClickListener(this);
                final MenuItem item = menu.findItem(R.id.search);
                this.searchMenuItem = item;
                final SearchView searchView = (SyncSearchView)item.getActionView();
                this.searchMenuItem.setOnActionExpandListener(new SearchExpandListener(2, this, searchView));
                if (this.currentNode instanceof SearchNodeId) {
                    this.searchMenuItem.expandActionView();
                    searchView.setQuery(((SearchNodeId)this.currentNode).query, false);
                }
                searchView.setOnQueryTextListener(new FolderViewDelegate(this));
                final MenuItem item2 = menu.findItem(R.id.add);
                // Adding files and creating folders need a writable sync folder outside mode 2.
                final boolean b = this.viewMode != 2 && this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER && ((SyncFolder)this.transfer).getFolderType() != FolderAccessType.READ_ONLY;
                item2.setVisible(b);
                if (b) {
                    // In mode 3 the add action goes to the overflow menu (0 means never shown as
                    // an action), and otherwise it is shown if there is room.
                    item2.setShowAsAction(this.viewMode == 3 ? 0 : 1);
                }
                menu.findItem(R.id.create_folder).setVisible(b);
                menu.findItem(R.id.details).setVisible(this.viewMode != 2 && this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER);
                menu.findItem(R.id.sorting).setVisible(this.viewMode != 3);
            }
        }
    }
    
    @Override
    public final void onPause() {
        // A folder that is gone (left while this screen was below) closes the screen from onStart.
        if (this.transfer != null && this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER) {
            super.onPause();
        }
    }
    
    public void createPathView() {
        (this.pathView = new PathView((Context)this.activity)).setPath(this.currentPath);
        this.pathView.setDelegate(new FolderViewDelegate(this));
        final AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(-1, this.pathViewHeight);
        layoutParams.setScrollFlags(21);
        this.appBarLayout.addView((View)this.pathView, (ViewGroup.LayoutParams)layoutParams);
    }
    
    /**
     * Joins the folder's root path from its FC info with currentPath through
     * FileStorage.fromChild. The result is the destination for imports and the parent for new
     * folders.
     */
    public final String getCurrentFolderPath() {
        final AppHolder holder = AppHolder.instance;
        final String path = this.transfer.getFcInfo().getPath();
        return FileStorage.fromChild((Context)holder.context, path, this.currentPath).getPath();
    }
    
    /**
     * Title shown for an empty folder that is neither loading nor in search mode. Subclasses can
     * change it.
     */
    public int getEmptyTitleRes() {
        return R.string.this_folder_is_empty;
    }
    
    /**
     * Like onBackPressed, this collapses search and saves the old folder's scroll row before
     * loading. The path bar then shows the path of the newly loaded node.
     */
    public final void navigateToPath(final String currentPath) {
        if (this.searchMenuItem != null && this.searchMenuItem.isActionViewExpanded()) {
            this.searchMenuItem.collapseActionView();
        }
        final SparseIntArray scrollPositions = this.scrollPositions;
        final int hashCode = this.currentPath.hashCode();
        final FolderLayoutManager layoutManager = this.layoutManager;
        final View firstVisible = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
        int position = -1;
        if (firstVisible != null) {
            position = layoutManager.getPosition(firstVisible);
        }
        scrollPositions.put(hashCode, position);
        this.loadNode(currentPath, "", true);
        if (this.viewMode != 3) {
            this.pathView.setPath(this.currentNode.path);
        }
    }
    
    /**
     * Fades the empty view in or out and, when the list is empty, picks its icon, title and flags.
     * It returns true only when the list is empty. The fade length scales with the distance left,
     * so showing from alpha 0.4 takes 250*(1-0.4) = 150ms.
     */
    public boolean updateEmptyView(final boolean b) {
        final int itemCount = this.adapter.getItemCount();
        final boolean b3 = itemCount > 0;
        if (!b3) {
            this.emptyView.setVisibility(0);
            // The listener is cleared before cancelling so that a pending HideOnEndListener from
            // an earlier fade-out cannot hide the view while it is being shown.
            this.emptyView.animate().setListener(null).cancel();
            this.emptyView.animate().alpha(1.0f).setDuration((long)(250.0f * (1.0f - this.emptyView.getAlpha()))).setListener(null).start();
        }
        else {
            this.emptyView.animate().setListener(null).cancel();
            this.emptyView.animate().alpha(0.0f).setDuration((long)(250.0f * this.emptyView.getAlpha())).setListener(new HideOnEndListener(this.emptyView)).start();
        }
        final boolean showThumbnails = this.adapter.showThumbnails;
        if (b3) {
            return false;
        }
        final int n = showThumbnails ? R.drawable.ic_search_pictogram : R.drawable.ic_blank_file;
        boolean b4 = false;
        int n2;
        // Title table: thumbnail mode shows "searching" while loading and "no files found"
        // otherwise, and the plain mode shows "loading" while loading and getEmptyTitleRes
        // otherwise.
        if (showThumbnails) {
            if (b) {
                n2 = R.string.searching;
            }
            else {
                n2 = R.string.no_files_found;
            }
        }
        else if (b) {
            n2 = R.string.loading;
        }
        else {
            n2 = this.getEmptyTitleRes();
        }
        final boolean b5 = !b;
        // The button flag adds the writable-sync-folder test, while the last flag only needs a
        // non-loading plain sync view outside mode 2.
        final boolean button = this.nodeType == NodeType.SYNC && !showThumbnails && !b && this.viewMode != 2 && this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER && ((SyncFolder)this.transfer).getFolderType() != FolderAccessType.READ_ONLY;
        if (this.nodeType == NodeType.SYNC && !showThumbnails && !b && this.viewMode != 2) {
            b4 = true;
        }
        this.emptyView.setState(new EmptyState(n, this.getStringOrEmpty(n2), b5, button, b4));
        return true;
    }
    
    /**
     * Asks a system picker for one or more openable files of the given MIME type under request 42.
     * If no picker app exists, the in-app BreadcrumbFragment is opened with "pick_files", and its
     * result arrives through the Bundle overload of onActivityResult.
     */
    public final void pickFiles(final String type) {
        final Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType(type);
        try {
            this.activity.startActivityForResult(intent, 42);
        }
        catch (ActivityNotFoundException ex) {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("pick_files", true);
            final FragmentHostActivity activity = this.activity;
            final ScreenFragment fragment = new BreadcrumbFragment();
            final int nextRequestCode = Config.nextRequestCode();
            fragment.containerType = 0;
            activity.addFragmentToContainer(fragment, bundle, nextRequestCode);
        }
    }
    
    /**
     * Task mode 0 takes plain file paths and copies them into the folder currently shown, behind a
     * non-cancelable progress dialog.
     */
    public final void importFiles(final ArrayList<String> list) {
        final String currentFolderPath = this.getCurrentFolderPath();
        final ProgressDialog progressDialog = new ProgressDialog((Context)this.activity);
        progressDialog.setMessage((CharSequence)"Calculating...");
        progressDialog.setProgressStyle(1);
        progressDialog.setCancelable(false);
        new FileImportTask((Object)this, currentFolderPath, progressDialog, 0).execute((Object[])list.toArray(new String[list.size()]));
    }
    
    /**
     * Takes the path s, the query s2 (null or "" means no search) and b, which registers the
     * listener. It finds or creates the matching TreeNode in the shared tree and hands it to the
     * adapter. currentPath changes only after the adapter has its data, and it is not changed when
     * the node lookup fails and the screen closes.
     */
    public final void loadNode(final String s, final String s2, final boolean b) {
        final NodeId currentNode = this.currentNode;
        if (currentNode != null) {
            // Detached first so that the old node stops notifying this screen once the key
            // changes.
            DefaultDispatcher.nodeTree.removeListener(currentNode, this);
        }
        final NodeTree tree = DefaultDispatcher.nodeTree;
        final long folderId = this.folderId;
        SortingOptions sortingOptions;
        if (this.viewMode == 2) {
            sortingOptions = new FolderSorting(false, false, this.sorting);
        }
        else if (this.viewMode == 3) {
            // Mode 3 ignores the saved sorting and always uses date sorting with the first flag
            // set.
            sortingOptions = new SortingOptions(true, true, new SyncTreeSorting(SyncTreeSortingCriteria.DATE, true, false));
        }
        else {
            sortingOptions = new SortingOptions(false, false, this.sorting);
        }
        // The root transfer id switches to the all-folders node kinds, where the path spans every
        // folder.
        final boolean allFolders = folderId == RootTransfers.syncRoot.getId();
        NodeId nodeId;
        if (allFolders) {
            if (s2 != null && s2.length() != 0) {
                nodeId = new SearchAllNodeId(s, s2);
            }
            else {
                nodeId = new AllNodeId(s);
            }
        }
        else if (s2 != null && s2.length() != 0) {
            nodeId = new SearchNodeId(folderId, s, s2);
        }
        else {
            nodeId = new NodeId(folderId, s);
        }
        final TreeNode node = (TreeNode)tree.nodes.get(nodeId);
        // A cached node is reused only if it was built with the same sorting. Otherwise it is
        // stopped and replaced, so a sorting change always yields a fresh node.
        if (node == null || !node.matches(sortingOptions)) {
            if (node != null) {
                node.stop();
            }
            final NodeMap nodes = tree.nodes;
            TreeNode treeNode;
            if (allFolders) {
                if (s2 != null && s2.length() != 0) {
                    treeNode = new SearchAllPoller((SearchAllNodeId) nodeId, (FolderSorting)sortingOptions);
                }
                else {
                    treeNode = new SyncPoller((AllNodeId) nodeId, (FolderSorting)sortingOptions);
                }
            }
            else if (s2 != null && s2.length() != 0) {
                treeNode = new SearchPoller((SearchNodeId) nodeId, sortingOptions);
            }
            else {
                treeNode = new SyncWatcher(nodeId, sortingOptions);
            }
            // Store the new node, keeping the weighted size in step with the replaced one
            synchronized (nodes) {
                nodes.size += NodeMap.weigh(nodeId, treeNode);
                final Object put = nodes.map.put(nodeId, treeNode);
                if (put != null) {
                    nodes.size -= NodeMap.weigh(nodeId, put);
                }
            }
            // Called after the lock is released, once the new node is already stored.
            nodes.trimToSize();
        }
        this.currentNode = nodeId;
        if (b) {
            tree.addListener(nodeId, this);
        }
        // Looked up again instead of reusing treeNode, so a node found in the cache is also
        // covered. A null result closes the screen.
        final TreeNode node2 = tree.getNode(this.currentNode);
        if (node2 == null) {
            this.close();
            return;
        }
        this.adapter.setData(node2);
        this.currentPath = s;
    }
    
    @Override
    public final void onDetach() {
        // On small screens the item animator is removed here and restored in onResume.
        super.onDetach();
        if (!DeviceConfig.get().isLargeScreen()) {
            this.recyclerView.setItemAnimator(null);
        }
    }
    
    /**
     * The speed bar shows only on non-large screens while either direction has a non-zero speed.
     * setSpeed takes download first, then upload.
     */
    public final void updateSpeedInfo() {
        final long uploadSpeed = TransferStats.get().txSpeed;
        final long downloadSpeed = TransferStats.get().rxSpeed;
        final boolean largeScreen = DeviceConfig.get().isLargeScreen();
        final boolean b2 = !largeScreen && (uploadSpeed != 0L || downloadSpeed != 0L);
        if (!b2) {
            this.infoViewLayout.hide();
        }
        else {
            this.infoViewLayout.show();
        }
        if (b2) {
            this.infoViewLayout.speedView.setSpeed(downloadSpeed, uploadSpeed);
        }
    }
    
    @Override
    public void onEvent(final int n, final Object... array) {
        switch (n) {
            default: {
                break;
            }
            case 93: {
                final SyncEntryAdapter adapter = this.adapter;
                if (adapter != null) {
                    // Counts the attached rows that have an adapter position and tracks the lowest
                    // position, so that one range rebind covers them. With no such rows the count
                    // stays 0.
                    int min = Integer.MAX_VALUE;
                    int n2 = 0;
                    for (int childCount = adapter.recyclerView.getChildCount(), i = 0; i < childCount; ++i) {
                        final View child = adapter.recyclerView.getChildAt(i);
                        if (child instanceof FileListItemOld) {
                            final int position = adapter.positionOf(child);
                            if (position != -1) {
                                ++n2;
                                min = Math.min(min, position);
                            }
                            final FileListItemOld fileListItemOld = (FileListItemOld)child;
                            final SyncEntry entry = fileListItemOld.entry;
                            // For local entries that can show a thumbnail and already show an
                            // icon, the placeholder for the file's category is restored and
                            // iconLoaded is cleared so that the thumbnail is fetched again on
                            // rebind.
                            if (entry != null && fileListItemOld.iconLoaded) {
                                if (entry.isLocal() && fileListItemOld.canShowThumbnail(fileListItemOld.entry)) {
                                    fileListItemOld.skipNextThumbnail = false;
                                    final String name = fileListItemOld.entry.getName();
                                    int iconRes;
                                    switch (FileCategoryResolver.categoryOf(name).ordinal()) {
                                        case 0:
                                            iconRes = R.drawable.file_common;
                                            break;
                                        case 1:
                                            iconRes = R.drawable.file_image;
                                            break;
                                        case 2:
                                            iconRes = R.drawable.file_video;
                                            break;
                                        case 3:
                                            iconRes = R.drawable.file_audio;
                                            break;
                                        // Category ordinals 4 and 8 share the document icon.
                                        case 4:
                                        case 8:
                                            iconRes = R.drawable.file_doc;
                                            break;
                                        case 5:
                                            iconRes = R.drawable.file_pdf;
                                            break;
                                        case 6:
                                            iconRes = R.drawable.file_code;
                                            break;
                                        case 7:
                                            iconRes = R.drawable.file_archive;
                                            break;
                                        case 9:
                                            iconRes = R.drawable.file_book;
                                            break;
                                        default:
                                            iconRes = R.drawable.file_common;
                                            break;
                                    }
                                    fileListItemOld.iconView.setImageResource(iconRes);
                                    fileListItemOld.iconLoaded = false;
                                }
                            }
                        }
                    }
                    // Assumes the counted rows are contiguous from min. For example, rows at
                    // positions 7 to 11 give the range (7, 5).
                    adapter.notifyItemRangeChanged(min, n2);
                }
                break;
            }
            case 92: {
                if (!this.loadTransfer()) {
                    this.close();
                }
                else {
                    this.updateLoadingState(true);
                }
                break;
            }
            case 90: {
                // The payload is the height of the visible window frame.
                final Integer height = (Integer)array[0];
                final int intValue = height;
                final Object[] args = { height };
                Logger.debugFormat(FolderFilesFragment.TAG, "[onVisibleDisplayFrameChanged] height = %d", args);
                final Point screenSize = FormatUtils.getScreenSize();
                final FrameLayout.LayoutParams emptyViewParams = this.emptyViewParams;
                // The bottom margin keeps the empty view above the covered area. For example, a
                // 2000px screen with a 1400px visible frame and 112dp equal to 336px gives
                // 2000-1400-336 = 264px.
                emptyViewParams.bottomMargin = screenSize.y - intValue - FormatUtils.dp(112);
                this.emptyView.setLayoutParams(this.emptyViewParams);
                break;
            }
            case 53: {
                // Handled once. The subscription is dropped before the link is shared.
                Analytics.getInstance().unsubscribe(this, 53);
                final String s = (String)array[0];
                final String string = this.activity.getResources().getString(R.string.share_link_title, this.transfer.getUiName());
                final String string2 = this.activity.getResources().getString(R.string.share_link_subject, this.transfer.getUiName());
                FormatUtils.shareText(s, string, string2);
                break;
            }
            case 49: {
                this.updateSpeedInfo();
                break;
            }
            case 27: {
                // The screen closes only when the flag is set and the screen is resumed, and
                // either no transfer is held or the event's id matches this transfer.
                final boolean equals = (Boolean)array[0];
                final long longValue = (Long)array[1];
                if (equals && this.isResumed()) {
                    final BaseTransfer transfer = this.transfer;
                    if (transfer == null || longValue == transfer.getId()) {
                        this.close();
                    }
                }
                break;
            }
        }
    }
    
    /**
     * Resolves transfer from folderId, where the root constant maps to RootTransfers.syncRoot. It
     * returns false when no transfer exists or when a sync folder's FC info is of the
     * FOLDER_ARCHIVE type; every caller shown here closes the screen on false.
     */
    public final boolean loadTransfer() {
        if (this.folderId == 456737464L) {
            this.transfer = RootTransfers.syncRoot;
        }
        else {
            this.transfer = ((TransferManager)TransferManager.instance.get()).getTransfer(this.folderId);
        }
        return this.transfer != null && (this.transfer.getType() != BaseTransfer.TransferType.SYNC_FOLDER || this.transfer.getFcInfo().getType() != TransferFCInfo.Type.FOLDER_ARCHIVE);
    }
    
    @Override
    public final void onViewCreated(final View view) {
        super.onViewCreated(view);
        // Marks this folder as current in GcmMessages. onDestroy clears it by passing null.
        GcmMessages.setCurrentFolder((TransferManager)TransferManager.instance.get(), this.transfer.getId());
        this.adapter.loadingThumbnails = true;
    }
    
    /**
     * Treats the screen as loading when a sync folder is indexing, loading metadata or not yet
     * loaded, or when the adapter's node reports loading. With b true the empty view is redrawn
     * only if the flag changed, and with b false it is always redrawn.
     */
    public void updateLoadingState(final boolean b) {
        if (this.transfer == null) {
            this.close();
            return;
        }
        boolean b2 = true;
        final boolean b3 = this.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER && (((SyncFolder)this.transfer).getFcInfo().getIndexing() || ((SyncFolder)this.transfer).isLoadingMetadata() || !((SyncFolder)this.transfer).getFcInfo().getLoaded());
        final TreeNode dataSource = this.adapter.dataSource;
        if (dataSource == null || !dataSource.loading) {
            b2 = false;
        }
        final boolean setLoading = b3 | b2;
        this.selection.setLoading(setLoading);
        if (!b || this.loadingState != setLoading) {
            this.updateEmptyView(setLoading);
        }
        this.loadingState = setLoading;
    }
    
    /**
     * Sends the node the ids of the rows currently on screen, but only when idle. When nothing is
     * laid out yet, it retries after one second, and removing the earlier post first keeps at most
     * one retry queued.
     */
    public final void updateVisibleRange() {
        if (!this.idle.get()) {
            return;
        }
        final ArrayList<SyncEntry> entries = new ArrayList<SyncEntry>();
        final int first = this.layoutManager.findFirstVisibleItemPosition();
        if (first == -1) {
            this.handler.removeCallbacks(this.visibleRangeUpdater);
            this.handler.postDelayed(this.visibleRangeUpdater, 1000L);
            return;
        }
        final int itemCount = this.adapter.getItemCount();
        final int last = this.layoutManager.findLastVisibleItemPosition();
        // The last position is clamped to itemCount. For example, first 5, last 12 and 10 items
        // collect entries 5 to 9, while visibleRange below still records 5..12.
        for (int i = first; i <= last && i < itemCount; ++i) {
            entries.add(this.adapter.getItem(i));
        }
        if (!entries.isEmpty()) {
            Logger.log("SyncTreeAdapter", "[setVisibleItemsRange] firstVisibleItem = " + first + " lastVisibleItem = " + last);
            final NodeTree tree = DefaultDispatcher.nodeTree;
            final TreeNode node = tree.getNode(this.currentNode);
            if (node != null) {
                node.visibleRange = new IntRange(first, last);
            }
            final NodeId nodeId = this.currentNode;
            final SyncEntry[] entryArray = entries.toArray(new SyncEntry[0]);
            // Id buffers are reused per entry count
            final SparseArray<long[]> idArrays = NodeTree.registry;
            // The buffer comes from the static registry for this length and is filled in place.
            // The next call with the same row count overwrites the array the node just received.
            long[] ids = idArrays.get(entryArray.length);
            if (ids == null) {
                ids = new long[entryArray.length];
                idArrays.put(entryArray.length, ids);
            }
            for (int i = 0; i < entryArray.length; ++i) {
                ids[i] = entryArray[i].getId();
            }
            final TreeNode visibleNode = tree.getNode(nodeId);
            if (visibleNode != null) {
                visibleNode.setVisibleIds(ids);
            }
        }
        else {
            this.handler.removeCallbacks(this.visibleRangeUpdater);
            this.handler.postDelayed(this.visibleRangeUpdater, 1000L);
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Restores the animator removed in onDetach, then refreshes thumbnails.
        if (!DeviceConfig.get().isLargeScreen()) {
            this.recyclerView.setItemAnimator(this.itemAnimator);
        }
        this.adapter.refreshThumbnails();
    }
    
    @Override
    public boolean onCreate(final FragmentHostActivity fragmentHostActivity) {
        super.onCreate(fragmentHostActivity);
        this.scrollPositions = new SparseIntArray();
        this.handler = new Handler(Looper.getMainLooper());
        // Event 93 stays subscribed from creation to onDestroy, unlike the events tied to onStart.
        Analytics.getInstance().subscribe(this, 93);
        this.folderId = this.arguments.getLong("folder_id", 0L);
        if (this.folderId == 0L) {
            this.close();
            return false;
        }
        if (!this.loadTransfer()) {
            this.close();
            return false;
        }
        int viewMode = 1;
        if (this.transfer.getId() == 456737464L) {
            viewMode = 2;
        }
        else if (this.transfer.getType() == BaseTransfer.TransferType.TRANSFER_JOB) {
            viewMode = 4;
        }
        this.viewMode = viewMode;
        return true;
    }
    
    @Override
    public void onDestroy() {
        final NodeId currentNode = this.currentNode;
        if (currentNode != null) {
            DefaultDispatcher.nodeTree.removeListener(currentNode, this);
        }
        this.handler.removeCallbacks(this.refreshRunnable);
        this.handler.removeCallbacks(this.visibleRangeUpdater);
        this.handler = null;
        this.recyclerView.removeCallbacks(this.scrollStopRunnable);
        this.recyclerView.setAdapter(null);
        final RecyclerView recyclerView = this.recyclerView;
        final ScrollListener scrollListener = this.scrollListener;
        recyclerView.removeOnScrollListener(scrollListener);
        this.adapter.unregisterAdapterDataObserver(this.dataObserver);
        this.adapter.listener = null;
        this.adapter = null;
        this.listener = null;
        GcmMessages.setCurrentFolder((TransferManager)TransferManager.instance.get(), null);
        Analytics.getInstance().unsubscribe(this, 93);
        super.onDestroy();
    }
    
    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.add) {
            this.pickFiles("*/*");
        }
        else if (itemId == R.id.details) {
            final NavigationListener listener = this.listener;
            if (listener != null) {
                listener.onFolderSelected((SyncFolder)this.transfer);
            }
        }
        else if (itemId == R.id.sorting) {
            final AlertDialog.Builder builder = new AlertDialog.Builder((Context)this.activity);
            final SortOptionsAdapter sortOptionsAdapter = new SortOptionsAdapter(this);
            // Mode 22 of DialogActionListener handles the chosen sort option.
            final DialogActionListener actionListener = new DialogActionListener(this, 22);
            builder.setAdapter(sortOptionsAdapter, actionListener);
            builder.show();
        }
        else if (itemId == R.id.create_folder) {
            final String currentFolderPath = this.getCurrentFolderPath();
            // The new folder is created under the absolute path of the folder currently shown.
            EntryActions.showCreateFolderDialog(this.activity, currentFolderPath, new ActionCallback(20));
        }
        return false;
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        if (!this.loadTransfer()) {
            this.close();
            return;
        }
        this.handler.post(this.refreshRunnable);
        final NodeId currentNode = this.currentNode;
        if (currentNode != null) {
            DefaultDispatcher.nodeTree.addListener(currentNode, this);
        }
        Analytics.getInstance().subscribe(this, 90, 92, 27, 49);
        this.updateSpeedInfo();
    }
    
    @Override
    public final void onStop() {
        // The tree's selected node stops being watched and the selection is cleared, but only once
        // this screen has a node.
        if (this.currentNode != null) {
            final NodeTree tree = DefaultDispatcher.nodeTree;
            final NodeId selectedId = tree.selectedId;
            if (selectedId != null) {
                final TreeNode node = tree.getNode(selectedId);
                if (node != null) {
                    node.unwatch();
                }
            }
            tree.selectedId = null;
        }
        final NodeId currentNode = this.currentNode;
        if (currentNode != null) {
            DefaultDispatcher.nodeTree.removeListener(currentNode, this);
        }
        FormatUtils.hideKeyboard(this.activity);
        // Same event ids as those subscribed in onStart.
        Analytics.getInstance().unsubscribe(this, 90, 92, 27, 49);
        super.onStop();
    }

    /** A new listing of the current node: taken on the main thread. */
    @Override
    public final void onNodeChanged(TreeNode node) {
        final Handler handler = this.handler;
        // The handler is null after onDestroy, so late listings are ignored.
        if (handler != null) {
            handler.post(this.updateRunnable);
        }
    }

    /** Entries of the current node changed in place: the rows are drawn again. */
    @Override
    public final void onEntriesChanged(RepositoryResult[] entries) {
        final Handler handler = this.handler;
        if (handler != null) {
            handler.post(this.refreshRunnable);
        }
    }

    @Override
    public String getTag() {
        return FolderFilesFragment.TAG;
    }
}
