/*
 * RecyclerView adapter that shows owner.devices as DividedListItem rows, reading the list afresh
 * on each count, ID and bind call, so changes to the list show only after a notify call. Stable
 * IDs come from the hash of each entry's ID.
 */
package unnamed;

import android.view.ViewGroup;

import com.ralvovio.synccore.FolderPeerEntry;

public final class PeerListAdapter extends RecyclerAdapterBase {
    public final UserDetailsFragment owner;

    @Override
    public final int getItemCount() {
        return this.owner.devices.size();
    }

    @Override
    public final long getItemId(int i) {
        // The ID's int hashCode, widened to long, is the item ID, so it stays the same as long as
        // the entry's ID does.
        return ((FolderPeerEntry) this.owner.devices.get(i)).getId().hashCode();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DividedListItem dividedListItem = (DividedListItem) holder.itemView;
        FolderPeerEntry folderPeerBean = (FolderPeerEntry) this.owner.devices.get(position);
        dividedListItem.setTitle(folderPeerBean.getName());
        // Online peers get one fixed color and offline peers another.
        dividedListItem.icon2.setColor(folderPeerBean.isOnline() ? -10499780 : -4737097);
        // 4 is View.INVISIBLE, so the last row's divider is hidden but keeps its space; other rows
        // use 0, View.VISIBLE.
        dividedListItem.divider.setVisibility(position == getItemCount() - 1 ? 4 : 0);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PlainViewHolder(new DividedListItem(this.owner.context));
    }

    public PeerListAdapter(UserDetailsFragment userDetailsFragment) {
        super();
        this.owner = userDetailsFragment;
        setHasStableIds(true);
    }
}
