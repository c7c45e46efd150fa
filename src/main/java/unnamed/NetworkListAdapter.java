/*
 * RecyclerView adapter that shows each MediaEntry in items as a NetworkRow. Each row gets a title,
 * a description chosen by the entry's id and a toggle that mirrors the entry's visible flag. Each
 * created row keeps a reference to this adapter.
 */
package unnamed;

import android.view.ViewGroup;

import com.ralvovio.syncbase.R;

import java.util.List;

public final class NetworkListAdapter extends RecyclerAdapterBase implements AdapterDelegate {

  public List items;

  @Override
  public final int getItemCount() {
    List list = items;
    int count = 0;
    // A null list counts as zero rows instead of failing.
    if (list != null) {
      count = list.size();
    }
    return count;
  }

  @Override
  public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // Assumes items is non-null whenever getItemCount() reported a count above zero.
    MediaEntry item = (MediaEntry)items.get(position);
    NetworkRow viewItem = (NetworkRow)holder.itemView;
    viewItem.setTitle(NetworkTitles.titleFor(viewItem.getContext(), item));
    // Id -4 reads as ethernet and -2 as mobile network; every other id is formatted through
    // wifi_mask with the entry's name.
    String desc = (item.id == -4) ? viewItem.getContext().getString(R.string.ethernet) :
        (item.id == -2) ? viewItem.getContext().getString(R.string.mobile_network)
            : viewItem.getContext().getString(R.string.wifi_mask, item.name);
    viewItem.setDescription(desc);
    boolean visible = item.visible;
    viewItem.toggle.setChecked(visible, false);
  }

  @Override
  public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int taskType) {
    NetworkRow viewItem = new NetworkRow(parent.getContext());
    // Set before the holder is returned, so the row already has the adapter at its first bind.
    viewItem.adapter = this;
    return new PlainViewHolder(viewItem);
  }
}
