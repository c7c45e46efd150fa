/*
 * RecyclerView adapter that shows the child SyncEntry array of a TreeNode as FileListItemOld rows.
 * Entries whose names start with a dot are hidden unless the hidden-files preference is on.
 * setData stores the node and calls updateData, which rebuilds entries and notifies the view. The
 * data methods, getItem and getItemCount all synchronize on one static lock shared by every
 * adapter instance. Taps and long presses arrive through FileItemDelegate and are routed to the
 * owning FolderFilesFragment. refreshThumbnails walks the attached child views of the stored
 * RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncImageView;
import com.ralvovio.syncbase.ui.list.cells.BaseListItem;
import com.ralvovio.syncbase.ui.list.cells.FileListItemOld;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.SyncEntry;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class SyncEntryAdapter extends RecyclerAdapterBase implements FileItemDelegate {

    /**
     * Static, so every SyncEntryAdapter instance serializes its data access on this one monitor.
     */
    public static final Object lock = new Object();
    /**
     * Selection flags keyed by the entry id cast to int. They are read only while selectionMode is
     * true.
     */
    public SparseBooleanArray selectedItems;
    public boolean showThumbnails;
    public boolean selectionMode;
    public boolean loadingThumbnails;
    public TreeNode dataSource;
    /**
     * Filtered snapshot of dataSource.children; adapter positions index into this array, not into
     * the node.
     */
    public SyncEntry[] entries;
    public Context context;
    public boolean compactMode;
    public RecyclerView recyclerView;
    /**
     * The value 3 selects grid layout for rows created after it is set.
     */
    public int viewMode;

    @Override
    public final void onItemClick(View view) {
        ListItemClickHandler clickCallback = (ListItemClickHandler) this.listener;
        if (clickCallback != null) {
            int position = positionOf(view);
            // A position of -1 is ignored, so the tap does nothing.
            if (position != -1) {
                FolderFilesFragment screen = clickCallback.owner;
                SyncEntry entry = screen.adapter.getItem(position);
                if (entry != null) {
                    // In selection mode a tap toggles the entry; a tap on a file starts selection
                    if (screen.selection.active) {
                        FolderFilesFragment.toggleSelection(screen, position);
                    } else if (entry.isSync()) {
                        // Sync entries open only when the screen's transfer is a SYNC_FOLDER; for
                        // any other transfer type the tap has no effect.
                        if (screen.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER) {
                            SyncEntryOpener.open(screen.activity, entry, false);
                        }
                    } else {
                        SelectionController selection = screen.selection;
                        // Selection is started first if needed, so the toggle below acts inside
                        // the new selection.
                        if (!selection.active) {
                            selection.start(screen);
                        }
                        FolderFilesFragment.toggleSelection(screen, position);
                    }
                }
            }
        }
    }

    @Override
    public final void onItemLongClick(View view) {
        ListItemClickHandler clickCallback = (ListItemClickHandler) this.listener;
        if (clickCallback != null) {
            int position = positionOf(view);
            if (position != -1) {
                FolderFilesFragment screen = clickCallback.owner;
                SyncEntry entry = screen.adapter.getItem(position);
                if (entry != null) {
                    NavigationListener actionListener = screen.listener;
                    if (actionListener != null) {
                        actionListener.onTransferAction(screen.transfer, entry, screen.viewMode, screen.currentNode);
                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        synchronized (lock) {
            // Reports 0 until setData has supplied a node and updateData has produced a non-null
            // entries array.
            if (this.dataSource != null && this.entries != null) {
                return this.entries.length;
            }
            return 0;
        }
    }

    @Override
    public final long getItemId(int i) {
        // getItem returns null for an out-of-range position, so this is only valid for positions
        // below getItemCount.
        return getItem(i).getId();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // refreshThumbnails reads recyclerView.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        FileListItemOld fileListItem = (FileListItemOld) holder.itemView;
        SyncEntry entry = getItem(i);
        if (entry == null) {
            AppLogger.log("sdfg", "element is null " + i);
        } else {
            boolean loadingThumbnails = this.loadingThumbnails;
            boolean selectionMode = this.selectionMode;
            // The selected flag needs both selectionMode and a true flag for the entry id. For
            // example, id 5 marked true shows as selected only while selectionMode is on; when it
            // is off, selectedItems is not consulted at all.
            fileListItem.bind(entry, i, loadingThumbnails, selectionMode, selectionMode && this.selectedItems.get((int) entry.getId(), false), this.showThumbnails);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // compactMode and the grid flag are fixed at creation, so later changes to them reach only
        // rows created afterward.
        boolean isGridMode = this.viewMode == 3;
        FileListItemOld item = new FileListItemOld(this.context, this.compactMode, isGridMode);
        item.setDelegate(this);
        return new PlainViewHolder(item);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseListItem listItem = (BaseListItem) holder.itemView;
        // Calls reset on the row before RecyclerView reuses it for another position.
        listItem.reset();
    }

    public final SyncEntry getItem(int position) {
        synchronized (lock) {
            // Returns null for a missing node or a position outside 0 to entries.length minus 1.
            // For example, with 3 entries both -1 and 3 give null.
            if (this.dataSource == null || position < 0 || position >= this.entries.length) {
                return null;
            }
            return this.entries[position];
        }
    }

    // Loads thumbnails for the visible items that do not show one yet
    public final void refreshThumbnails() {
        // Clearing loadingThumbnails means rows bound after this call pass false to bind.
        this.loadingThumbnails = false;
        // Only the children currently attached to the RecyclerView are visited.
        for (int i = 0; i < this.recyclerView.getChildCount(); i++) {
            View child = this.recyclerView.getChildAt(i);
            if (child instanceof FileListItemOld) {
                FileListItemOld item = (FileListItemOld) child;
                SyncEntry entry = item.entry;
                // Skips rows with no entry, rows whose icon is already loaded, and entries that
                // canShowThumbnail rejects.
                if (entry != null && !item.iconLoaded && item.canShowThumbnail(entry)) {
                    ThumbnailLoader2 loader = ThumbnailLoader2.getInstance();
                    long transferId = item.entry.getTransferId();
                    String fullPath = item.entry.getFullPath();
                    String relativePath = item.entry.getPath();
                    Pattern pattern = Patterns.pattern;
                    // The same size value is passed for both dimensions, so the thumbnail request
                    // is square.
                    float pixelSize = FormatUtils.dp(42);
                    float pixelSize2 = FormatUtils.dp(42);

                    Bitmap thumbnail = loader.loadThumbnail(item, transferId, fullPath, relativePath, pixelSize, pixelSize2, item.backupMode);
                    item.skipNextThumbnail = false;

                    SyncImageView icon = item.iconView;
                    // Only a real bitmap sets iconLoaded. A fallback icon leaves it false, so a
                    // later refresh tries this row again.
                    if (thumbnail != null) {
                        icon.setImageBitmap(thumbnail);
                        item.iconLoaded = true;
                    } else {
                        String name = item.entry.getName();
                        Intrinsics.checkNotNullParameter(name, "name");
                        int resId;
                        // Maps the resolved category's ordinal to a drawable. Ordinal 0 and any
                        // unlisted value give file_common, and ordinals 4 and 8 both give
                        // file_doc; for example, ordinal 5 shows file_pdf.
                        switch (FileCategoryResolver.resolve(name).ordinal()) {
                            case 1:
                                resId = R.drawable.file_image;
                                break;
                            case 2:
                                resId = R.drawable.file_video;
                                break;
                            case 3:
                                resId = R.drawable.file_audio;
                                break;
                            case 4:
                                resId = R.drawable.file_doc;
                                break;
                            case 5:
                                resId = R.drawable.file_pdf;
                                break;
                            case 6:
                                resId = R.drawable.file_code;
                                break;
                            case 7:
                                resId = R.drawable.file_archive;
                                break;
                            case 8:
                                resId = R.drawable.file_doc;
                                break;
                            case 9:
                                resId = R.drawable.file_book;
                                break;
                            case 0:
                            default:
                                resId = R.drawable.file_common;
                                break;
                        }
                        icon.setImageResource(resId);
                    }
                }
            }
        }
    }

    public final void setData(TreeNode treeNode) {
        synchronized (lock) {
            // Holding the lock across both steps keeps readers from seeing the new node paired
            // with the old entries.
            this.dataSource = treeNode;
            updateData();
        }
    }

    public final void updateData() {
        synchronized (lock) {
            // Requires a non-null dataSource. A null children array is stored as is, which makes
            // getItemCount return 0.
            SyncEntry[] children = (SyncEntry[]) this.dataSource.children;
            // Advanced settings' "hidden files" (hidded_files): names starting with a dot show only
            // while it is on.
            if (children != null && !AppPrefs.prefs.getBoolean("hidded_files", false)) {
                java.util.ArrayList<SyncEntry> shown = new java.util.ArrayList<>();
                for (SyncEntry entry : children) {
                    // Entries with a null name are kept. For example, children ".git", "a.txt" and
                    // a null-named entry become "a.txt" and the null-named entry when the
                    // preference is off.
                    if (entry.getName() == null || !entry.getName().startsWith(".")) {
                        shown.add(entry);
                    }
                }
                children = shown.toArray(new SyncEntry[0]);
            }
            this.entries = children;
            // Each update sends a whole-list change, so all visible rows are rebound.
            notifyDataSetChanged();
        }
    }
}
