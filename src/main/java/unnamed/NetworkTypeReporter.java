package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The type of the active network, kept up to date by a MultiReceiver (kind 3) on connectivity
 * changes. Types: 0 unknown, 1 offline, 2 Wi-Fi, 3 2G, 4 3G, 5 4G, 6 other cellular, 7 Ethernet,
 * 8 other, 9 5G stand-alone, 10 5G non-stand-alone.
 */
public final class NetworkTypeReporter {
    public final CopyOnWriteArrayList<NetworkTypeCallback> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public NetworkTypeReporter(Context context) {
        context.registerReceiver(new MultiReceiver(this, 3), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public synchronized int getNetworkType() {
        return networkType;
    }

    /** Stores the type and tells the listeners, only when it changed. */
    public static void updateNetworkType(NetworkTypeReporter reporter, int networkType) {
        synchronized (reporter) {
            if (reporter.networkType == networkType) {
                return;
            }
            reporter.networkType = networkType;
        }
        for (NetworkTypeCallback listener : reporter.listeners) {
            listener.onNetworkType(networkType);
        }
    }
}
