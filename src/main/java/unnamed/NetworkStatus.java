package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Objects;

/**
 * A snapshot of the device's active network: its type (ConnectivityManager.TYPE_*, -1 for none)
 * and, for Wi-Fi, the network name. The core is told about a network only when this changes.
 */
public final class NetworkStatus {
    public static final int TYPE_NONE = -1;

    public final int type;
    public final String name;

    public NetworkStatus(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public boolean isConnected() {
        return type != TYPE_NONE;
    }

    public static NetworkStatus read(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new NetworkStatus(TYPE_NONE, "");
        }
        String name = "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi == null ? null : wifi.getConnectionInfo();
            if (wifiInfo != null && wifiInfo.getSSID() != null) {
                name = wifiInfo.getSSID().replace("\"", "");
            }
        }
        return new NetworkStatus(info.getType(), name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkStatus)) {
            return false;
        }
        NetworkStatus other = (NetworkStatus) o;
        return type == other.type && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return type * 31 + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return "NetworkStatus{type=" + type + ", name=" + name + '}';
    }
}
