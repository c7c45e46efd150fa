package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Follows the device's default network: on every change the network is read again (PrefsHolder),
 * which posts event 55 when it differs, and the core controller tells the core.
 */
public final class ConnectionMonitor extends ConnectivityManager.NetworkCallback {
    public static final ConnectionMonitor instance = new ConnectionMonitor();
    public static final String TAG = CoroutineUtils.tag("ConnectionMonitor");
    private boolean started;

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // The network as it is now: the first change is told apart from it.
        PrefsHolder.instance.getValue();
        Context context = (Context) AppHolder.holder.context;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            manager.registerDefaultNetworkCallback(this);
        }
    }

    @Override
    public void onAvailable(Network network) {
        update();
    }

    @Override
    public void onLost(Network network) {
        update();
    }

    private static void update() {
        Logger.debug(TAG, "default network changed");
        ((PrefsHolder) PrefsHolder.instance.getValue()).update(false);
    }
}
