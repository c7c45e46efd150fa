package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.sync.engagement.backup.CameraBackupHeader;
import com.ralvovio.syncbase.ui.list.cells.PredefinedFolderListItem;

import java.util.ArrayList;

/**
 * The rows of PredefinedFoldersFragment: one per backup source, after a CameraBackupHeader in
 * row 0 unless hasHeader is set (ItemClickListener and ClickListener kind 25 read items at
 * position - (hasHeader ? 0 : 1)).
 */
public final class ListAdapter extends RecyclerAdapterBase implements PredefinedDelegate {

    public FragmentHostActivity activity;
    public ArrayList<PredefinedFolder> items;
    public boolean hasMasterKey;
    public boolean hasHeader;

    public final int offset() {
        return hasHeader ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        return (items == null ? 0 : items.size()) + offset();
    }

    @Override
    public final long getItemId(int position) {
        if (position < offset()) {
            return -1L;
        }
        return items.get(position - offset()).path.hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        return position < offset() ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            CameraBackupHeader header = new CameraBackupHeader(activity);
            header.setDelegate(new Dispatcher(this));
            return new PlainViewHolder(header);
        }
        PredefinedFolderListItem row = new PredefinedFolderListItem(activity);
        row.setDelegate(this);
        return new PlainViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < offset()) {
            return;
        }
        super.onBindViewHolder(holder, position);
        PredefinedFolder entry = items.get(position - offset());
        PredefinedFolderListItem row = (PredefinedFolderListItem) holder.itemView;
        row.setTitle(entry.title);
        row.setDescription(entry.path);
    }
}
