package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.ui.list.cells.SimpleTwoRowListItem;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.TransferJob;

/**
 * The files of a link job (JobDetailsFragment): one row per entry of the job with its name and
 * size. A tap goes to the listener by position.
 */
public final class JobFilesAdapter extends RecyclerAdapterBase {
    public TransferJob job;

    /** The job's entries; none while there is no job or the core sent none. */
    public final SyncEntry[] entries() {
        SyncEntry[] entries = job != null ? job.getFirstEntries() : null;
        return entries != null ? entries : new SyncEntry[0];
    }

    @Override
    public final int getItemCount() {
        return entries().length;
    }

    @Override
    public final long getItemId(int position) {
        return entries()[position].getId();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SyncEntry entry = entries()[position];
        SimpleTwoRowListItem row = (SimpleTwoRowListItem) holder.itemView;
        row.setTitle(entry.getName());
        row.setDescription(entry.isFolder() ? "" : FormatUtils.formatSize(entry.getSize()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlainViewHolder(new SimpleTwoRowListItem(parent.getContext()));
    }
}
