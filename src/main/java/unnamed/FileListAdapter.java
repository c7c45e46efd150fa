/*
 * Lists the entries of one folder in a RecyclerView, one SimpleListItem row per file. reloadFiles
 * rebuilds the items list from currentFile's children and adds entries from PathUtils.paths that
 * lead below the folder. It then sorts the list and pushes the path, scroll position and
 * empty-view visibility to the listener, which it casts to BreadcrumbFragment. onBindViewHolder
 * only reads that list, so reloadFiles has to run after currentFile changes before new rows can
 * appear.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.list.cells.SimpleListItem;

import java.util.ArrayList;
import java.util.Collections;

public final class FileListAdapter extends RecyclerAdapterBase {
    public static final String TAG = FormatUtils.makeLogTag("SyncFileAdapter");
    /**
     * The folder being listed. reloadFiles calls methods on it directly, so it must not be null
     * when reloading.
     */
    public FileStorage currentFile;
    /**
     * When false, file rows are disabled while folder rows stay enabled.
     */
    public boolean selectable;
    public final ArrayList items;
    /**
     * Set by reloadFiles to true when currentFile has no parent.
     */
    public boolean noCurrent;
    /**
     * Decides whether names starting with a dot are listed. The constructor loads it from the
     * "hidded_files" preference, which defaults to false.
     */
    public boolean showHidden;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are just positions. Stable ids are turned off in the constructor, so the same id can
        // mean a different file after a reload.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        FileStorage fileStorage = (FileStorage) this.items.get(i);
        SimpleListItem selectableClickItemView = (SimpleListItem) holder.itemView;
        // Alternates backgrounds by position: even rows get list_item_selector and odd rows get
        // list_second_item_selector.
        selectableClickItemView.setBackgroundResource(i % 2 == 0 ? R.drawable.list_item_selector : R.drawable.list_second_item_selector);
        // Rows are recycled, so enabled is reset here before a file row may be disabled below.
        selectableClickItemView.setEnabled(true);
        if (fileStorage.isDirectory()) {
            selectableClickItemView.icon.setImageResource(R.drawable.file_folder);
        } else {
            int resId;
            // The icon comes from the category resolved from the file name. Document and Common
            // share file_doc, and any category not listed falls to file_common.
            FileCategoryResolver category = FileCategoryResolver.resolve(fileStorage.getName());
            switch (category) {
                case Photo:
                    resId = R.drawable.file_image;
                    break;
                case Video:
                    resId = R.drawable.file_video;
                    break;
                case Audio:
                    resId = R.drawable.file_audio;
                    break;
                case Document:
                case Common:
                    resId = R.drawable.file_doc;
                    break;
                case PDF:
                    resId = R.drawable.file_pdf;
                    break;
                case Code:
                    resId = R.drawable.file_code;
                    break;
                case Archive:
                    resId = R.drawable.file_archive;
                    break;
                case Book:
                    resId = R.drawable.file_book;
                    break;
                default:
                    resId = R.drawable.file_common;
                    break;
            }
            selectableClickItemView.icon.setImageResource(resId);
            if (!selectable) {
                selectableClickItemView.setEnabled(false);
            }
        }
        selectableClickItemView.setTitle(fileStorage.getName());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SimpleListItem viewHolder = new SimpleListItem((Context) AppHolder.instance.context);
        viewHolder.setLayoutParams(LayoutParamsFactory.create(56));
        return new PlainViewHolder(viewHolder);
    }

    public FileListAdapter(FileStorage fileStorage, SparseArray sparseArray, AdapterListener pathListener) {
        showHidden = true;
        currentFile = fileStorage;
        selectable = false;
        listener = pathListener;
        items = new ArrayList();
        showHidden = AppPrefs.prefs.getBoolean("hidded_files", false);
        setHasStableIds(false);
        // Fills items before the first bind, and also updates the listener's path view and empty
        // view.
        reloadFiles();
    }

    public void reloadFiles() {
        // Clearing first makes each reload start from scratch instead of appending to the old
        // list.
        items.clear();
        noCurrent = currentFile.getParent() == null;
        FileStorage[] subFiles = currentFile.listFiles();
        // listFiles may return null. In that case no children are added, but the known-path step
        // below still runs.
        if (subFiles != null) {
            for (FileStorage fileStorage : subFiles) {
                // A directory is kept only if it exists. A hidden entry (a name starting with a
                // dot) is kept only when showHidden is on.
                if ((!fileStorage.isDirectory() || fileStorage.exists()) && (!fileStorage.getName().startsWith(".") || showHidden)) {
                    items.add(fileStorage);
                }
            }
        }
        FileStorage filePath = currentFile;
        ArrayList allPaths = PathUtils.paths;
        // For any folder other than "/", the first entry in PathUtils.paths whose path begins with
        // this folder's path plus "/" contributes one item. That item is the child of this folder
        // on the way to the entry. Example: current /a and known /a/b/c add /a/b.
        if (!filePath.getPath().equals("/")) {
            ArrayList arrayList2 = PathUtils.paths;
            int size = arrayList2.size();
            FileStorage subFile = null;
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                FileStorage element = (FileStorage) arrayList2.get(i);
                if (element.getPath().startsWith(filePath.getPath() + "/")) {
                    subFile = element;
                    break;
                }
                i++;
            }
            FileStorage parent = subFile;
            // Walks up from the matched entry until its parent equals the current folder; that
            // ancestor is the direct child that gets added.
            if (parent != null) {
                while (true) {
                    FileStorage parentEl = parent.getParent();
                    if (parentEl.equals(filePath)) {
                        PathUtils.addPath(items, parent);
                        break;
                    }
                    parent = parentEl;
                }
            }
        } else if (!filePath.exists()) {
            // Runs only when the current folder is "/" and exists() is false. Each entry in
            // PathUtils.paths then adds its top-level ancestor, the one whose parent path is "/".
            // Example: a known /x/y/z adds /x.
            ArrayList paths = PathUtils.paths;
            int count = paths.size();

            for (int index = 0; index < count; ++index) {
                FileStorage lastPath;
                for (lastPath = (FileStorage) paths.get(index); !lastPath.getParent().getPath().equals("/"); lastPath = lastPath.getParent()) {
                }

                PathUtils.addPath(items, lastPath);
            }
        }
        // Sorting comes after both the folder listing and the path entries are added, so both
        // kinds end up in one order.
        Collections.sort(items, new SortComparator(14));
        if (listener != null) {
            // The listener is assumed to be a BreadcrumbFragment; any other AdapterListener throws
            // ClassCastException here.
            BreadcrumbFragment breadCrumb = (BreadcrumbFragment) listener;
            if (filePath != null) {
                breadCrumb.pathView.setPath(filePath.getAbsolutePath());
            } else {
                breadCrumb.pathView.setPath("");
            }
            RecyclerView.Adapter adapter = breadCrumb.adapter;
            if (adapter != null) {
                // The adapter is notified before the scroll is restored, so the layout manager
                // positions against the new data.
                adapter.notifyDataSetChanged();
                // Looks up the position remembered for this folder's path and uses 0, the top,
                // when there is none.
                Integer scrollPosition = breadCrumb.scrollPositions.get(filePath.getPath());
                LinearLayoutManager manager = breadCrumb.layoutManager;
                // The pending position and offset are the manager's own fields (a pending saved
                // anchor dropped so it does not override them): its public call sets them.
                manager.scrollToPositionWithOffset(scrollPosition != null ? scrollPosition : 0, 0);
                // 8 and 0 are View.GONE and View.VISIBLE, so the empty view shows only when the
                // adapter has no items.
                if (breadCrumb.adapter.getItemCount() != 0) {
                    breadCrumb.emptyView.setVisibility(8);
                } else {
                    breadCrumb.emptyView.setVisibility(0);
                }
            }
        }
    }
}
