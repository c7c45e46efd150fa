/*
 * Binds a list of StorageRoot entries to rows, one row per entry, with each row view used directly
 * as the holder's itemView. Each bind picks an icon and title by whether the storage is removable,
 * then fills in the path, availability and free and total space.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.sync.ui.fragment.StoragesFragment;
import com.ralvovio.syncbase.R;

import java.io.File;
import java.util.List;

public final class StorageListAdapter extends RecyclerAdapterBase {
    public List storages;

    @Override // unnamed.RecyclerAdapterBase
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        // storages must be set before use, since getItemCount and this method read it directly.
        StorageRoot storageInfo = (StorageRoot) this.storages.get(i);
        StoragesFragment.StorageListItem item = (StoragesFragment.StorageListItem) holder.itemView;
        item.setIcon(storageInfo.removable ? R.drawable.ic_storage_sd : R.drawable.ic_storage_internal);
        String path = storageInfo.path;
        Context context = item.getContext();
        String title;
        // A removable volume with a label gets the masked title filled with that label, for
        // example "USB"; a removable one without a label gets the unknown title; non-removable
        // storage gets the internal title.
        if (storageInfo.removable) {
            String label = storageInfo.label;
            if (label != null) {
                title = context.getString(R.string.sd_card_title_mask, label);
            } else {
                title = context.getString(R.string.sd_card_title_unknown);
            }
        } else {
            title = context.getString(R.string.internal_sd_card);
        }
        item.setTitle(title);
        item.setDescription(path);
        // SD-specific state is enabled only for removable storage when storage access is not
        // restricted; the tree-URI flag is passed through either way.
        item.setSdAvailable(!FormatUtils.isStorageRestricted() && storageInfo.removable, storageInfo.treeUriAvailable);
        // Free and total space are read from the file system on every bind, through two File
        // objects for the same path.
        item.setFreeSpace(formatString(R.string.sd_card_size_mask, FormatUtils.formatSize(new File(path).getFreeSpace()), FormatUtils.formatSize(new File(path).getTotalSpace())));
    }

    @Override // unnamed.RecyclerAdapterBase
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each row is a fresh StorageListItem; the view type argument is ignored.
        final StoragesFragment.StorageListItem item = new StoragesFragment.StorageListItem(viewGroup.getContext());
        return new PlainViewHolder(item);
    }

    @Override // unnamed.RecyclerAdapterBase
    public final int getItemCount() {
        return this.storages.size();
    }
}
