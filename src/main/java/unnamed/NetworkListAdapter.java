package unnamed;

import android.view.ViewGroup;

import com.ralvovio.syncbase.R;

import java.util.List;

public final class NetworkListAdapter extends RecyclerAdapterBase implements AdapterContract {

  public List items;

  @Override
  public final int c() {
    List list = items;
    int count = 0;
    if (list != null) {
      count = list.size();
    }
    return count;
  }

  @Override
  public final void h(androidx.recyclerview.widget.l holder, int position) {
    super.h(holder, position);
    // Assumes items is non-null whenever c() reported a count above zero.
    MediaEntry item = (MediaEntry)items.get(position);
    NetworkItemView viewItem = (NetworkItemView)holder.a;
    viewItem.setTitle(NetworkTitles.titleFor(viewItem.getContext(), item));
    // An id of -4 shows the ethernet label and -2 the mobile network label. Any other id shows the
    // Wi-Fi label formatted with the item name.
    String desc = (item.id == -4) ? viewItem.getContext().getString(R.string.ethernet) :
        (item.id == -2) ? viewItem.getContext().getString(R.string.mobile_network)
            : viewItem.getContext().getString(R.string.wifi_mask, item.name);
    viewItem.setDescription(desc);
    boolean visible = item.visible;
    viewItem.toggle.setChecked(visible, false);
  }

  @Override
  public final androidx.recyclerview.widget.l i(ViewGroup parent, int taskType) {
    NetworkItemView viewItem = new NetworkItemView(parent.getContext());
    viewItem.adapter = this;
    return new PlainViewHolder(viewItem);
  }
}
