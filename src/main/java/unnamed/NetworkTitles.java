package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.R;

/** The title of a network row of the proxy settings: the network's name, or its kind when it has none. */
public final class NetworkTitles {

    public static String titleFor(Context context, MediaEntry item) {
        if (item.name != null && !item.name.isEmpty()) {
            return item.name;
        }
        // -4 is the ethernet entry and -2 the mobile network entry, as in NetworkListAdapter.
        if (item.id == -4) {
            return context.getString(R.string.ethernet);
        }
        if (item.id == -2) {
            return context.getString(R.string.mobile_network);
        }
        return context.getString(R.string.proxy);
    }
}
