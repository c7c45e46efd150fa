/*
 * Recycler adapter that lists network SSIDs from a plain array. Item count and stable ids come
 * from the array, and binding shows each SSID as a title. The mobile and ethernet marker strings
 * are replaced with localized labels. Each item view it creates keeps a reference back to this
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;

import kotlin.jvm.internal.Intrinsics;

public final class WifiNetworkAdapter extends RecyclerAdapterBase implements SsidHolder
{
    public String[] ssids;
    
    @Override
    public final int getItemCount() {
        final String[] ssids = this.ssids;
        int length;
        // A null array yields an empty list rather than an error.
        if (ssids == null) {
            length = 0;
        }
        else {
            length = ssids.length;
        }
        return length;
    }
    
    @Override
    public final long getItemId(final int n) {
        // Ids are SSID hash codes, so equal or colliding SSIDs share an id.
        return this.ssids[n].hashCode();
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder l, int n) {
        super.onBindViewHolder(l, n);
        final WifiItemView i = (WifiItemView)l.itemView;
        String s = this.ssids[n];
        final Context context = i.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(s, "coreSSID");
        // Only exact marker matches are replaced; any other string is shown unchanged.
        if (s.equals("!__mobile_!_")) {
            s = context.getString(R.string.mobile_network);
            Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
        }
        else if (s.equals("!__ethernet_!_")) {
            s = context.getString(R.string.ethernet);
            Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
        }
        i.setTitle(s);
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final WifiItemView adapter = new WifiItemView(viewGroup.getContext());
        adapter.adapter = this;
        return new WifiItemHolder(adapter);
    }
}
