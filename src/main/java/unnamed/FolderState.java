/*
 * List adapter for the folder picker, with two modes chosen by the host's isRoot flag. At the root
 * it shows the sync folders passed in and dims read-only ones. Otherwise it shows the filtered,
 * sorted children of one storage location, with a type icon per file, and dims files against
 * directories. Each constructor fills only its own mode's data (folders, or currentItem and
 * items), so isRoot must match the constructor used. updateEmptyState refreshes the list and, in
 * file mode, swaps it for an empty-folder message when there are no children.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.list.cells.SimpleListItem;
import com.ralvovio.synccore.FolderAccessType;
import com.ralvovio.synccore.SyncFolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FolderState extends RecyclerAdapterBase
{
    public final FolderPickerFragment host;
    public List folders;
    public FileStorage currentItem;
    public FileStorage[] items;

    public FolderState(FolderPickerFragment host, ArrayList folders)
    {
        this.host = host;
        this.folders = folders;
    }

    public FolderState(FolderPickerFragment host, String SyncFolder)
    {
        this.host = host;
        // The string is resolved through the application context; items is filled once here, and
        // nothing in this class refreshes it.
        this.currentItem = FileStorage.fromUri((Context) AppHolder.holder.context, SyncFolder);
        this.items = sortedChildren(currentItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);

        SimpleListItem view = (SimpleListItem) holder.itemView;
        // Rows alternate backgrounds: even positions are grey and odd positions white.
        view.setBackgroundResource(position % 2 == 0 ? R.drawable.selectable_item_grey : R.drawable.selectable_item_white);

        if (host.isRoot) {
            SyncFolder folder = (SyncFolder) folders.get(position);
            view.setIcon(FolderIcons.getIcon(folder));
            view.setTitle(FolderTextFormatter.getDisplayName(folder, host.getActivity()));

            // Read-only folders stay listed but are drawn at half opacity.
            boolean enabled = folder.getFolderType() != FolderAccessType.READ_ONLY;
            view.icon.setAlpha(enabled ? 1.0f : 0.5f);
            view.title.setAlpha(enabled ? 1.0f : 0.5f);
        } else {
            FileStorage file = items[position];
            if (file.isDirectory()) {
                view.setIcon(R.drawable.ic_folder_open_black_24dp);
            } else {
                int iconRes;
                // Category ordinals map to icons; 4 and 8 share the document icon, and 0 or any
                // unlisted ordinal gets the common file icon.
                switch (FileCategoryResolver.resolve(file.getName()).ordinal()) {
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
                view.setIcon(iconRes);
            }

            view.setTitle(file.getName());

            boolean isDir = file.isDirectory();
            // Directories are shown at full opacity and plain files at half, so files appear but
            // look inactive.
            view.icon.setAlpha(isDir ? 1.0f : 0.5f);
            view.title.setAlpha(isDir ? 1.0f : 0.5f);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every row uses the same view type, a SimpleListItem built on the host activity.
        return new PlainViewHolder(new SimpleListItem(host.getActivity()));
    }

    @Override
    public int getItemCount()
    {
        return host.isRoot ? folders.size() : items.length;
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position itself, so ids follow row slots rather than items.
        return position;
    }

    public void updateEmptyState()
    {
        // Notifies before toggling visibility; in root mode nothing else happens.
        notifyDataSetChanged();

        if (!host.isRoot) {
            if (items.length == 0) {
                host.recyclerView.setVisibility(View.GONE);
                host.emptyText.setText(R.string.Folder_is_empty);
                host.emptyText.setVisibility(View.VISIBLE);
            } else {
                host.recyclerView.setVisibility(View.VISIBLE);
                host.emptyText.setVisibility(View.GONE);
            }
        }
    }

    // Filtered and sorted children of the given item; empty when they can't be listed.
    public static FileStorage[] sortedChildren(FileStorage file)
    {
        FileStorage[] children = file.listFilesFiltered(new FileEntryFilter(0));

        // A null listing becomes an empty array, so getItemCount returns 0 and updateEmptyState
        // shows the empty-folder text.
        if (children == null) {
            return new FileStorage[0];
        } else {
            // Sorted in place, and the listing's own array is returned.
            Arrays.sort(children, new SortComparator(7));
            return children;
        }
    }
}
