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
    /** What the proxy settings are kept by: the Wi-Fi network's id, -2 mobile, -4 ethernet, -3 other, MIN_VALUE none. */
    public int networkId = Integer.MIN_VALUE;
    /** The Wi-Fi SSID as the system gives it ("" off Wi-Fi). */
    public String ssid = "";
    public boolean connected;
    /** What the network screen shows: the SSID on Wi-Fi, else the type's name. */
    public String networkName = "";

    public NetworkStatus(int type, String name) {
        this.type = type;
        this.name = name;
        this.connected = type != TYPE_NONE;
    }

    public boolean isWifi() {
        return type == ConnectivityManager.TYPE_WIFI;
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
        String ssid = "";
        int networkId = -3;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi == null ? null : wifi.getConnectionInfo();
            networkId = -1;
            if (wifiInfo != null && wifiInfo.getSSID() != null) {
                name = wifiInfo.getSSID().replace("\"", "");
                ssid = wifiInfo.getSSID();
                networkId = wifiInfo.getNetworkId();
            }
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            networkId = -2;
        } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            networkId = -4;
        }
        NetworkStatus status = new NetworkStatus(info.getType(), name);
        status.networkId = networkId;
        status.ssid = ssid;
        status.networkName = !name.isEmpty() ? name : info.getTypeName() != null ? info.getTypeName() : "";
        return status;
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
