package com.ralvovio.sync.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import androidx.annotation.NonNull;
import android.text.format.Formatter;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

import unnamed.Logger;
import unnamed.Settings;
import unnamed.AppUtils;

public final class IPUtils {

    /**
     * Int sentinel returned by getWifiIpAddress when no Wi-Fi address is available.
     */
    private static final int DEFAULT_ADDRESS_OFFLINE = -1;
    private static final String DEFAULT_FORMATTED_ADDRESS_OFFLINE = "0.0.0.0";

    private static final String TAG = AppUtils.makeLogTag("IPUtils");

    private IPUtils() {
        // Not instantiable.
    }

    /**
     * Resolves all addresses for the host name and returns them as literal strings in resolver
     * order; any failure yields an empty array.
     */
    public static String[] forwardMultipleLookup(String hostname) {
        InetAddress[] addrs;
        try {
            addrs = InetAddress.getAllByName(hostname);
        } catch (Exception e) {
            return new String[0];
        }
        String[] hosts = new String[addrs.length];
        for (int index = 0; index < addrs.length; index++) {
            hosts[index] = addrs[index].getHostAddress();
        }
        return hosts;
    }

    public static String getFormattedLocalIpAddress(@NonNull Context context) {
        if (shouldRestrictToWifi() || wifiIsConnected(context)) {
            return getFormattedWifiIpAddress(context);
        } else {
            return getIP();
        }
    }

    private static String getIP() {
        try {
            // For each network interface on the device.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                // For each address associated with the current network interface.
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipAddress = inetAddress.getHostAddress();
                        // Check if it's IPv4.
                        if (InetAddressUtils.isIPv4Address(ipAddress)) {
                            return ipAddress;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "getIP SocketException", e);
        }
        return DEFAULT_FORMATTED_ADDRESS_OFFLINE;
    }

    public static boolean shouldRestrictToWifi() {
        return !Settings.isMobileDataAllowed();
    }

    private static String getFormattedWifiIpAddress(@NonNull Context context) {
        int address = getWifiIpAddress(context);
        if (address != DEFAULT_ADDRESS_OFFLINE) {
            // WifiInfo packs the IPv4 address into an int; Formatter turns it into dotted form.
            return Formatter.formatIpAddress(address);
        }
        return DEFAULT_FORMATTED_ADDRESS_OFFLINE;
    }

    private static int getWifiIpAddress(@NonNull Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo;

        try {
            wifiInfo = manager.getConnectionInfo();
        } catch (SecurityException e) {
            return DEFAULT_ADDRESS_OFFLINE;
        }

        // Connection info alone is not enough; the address is only used while Wi-Fi is reported
        // available and connected.
        if (wifiInfo != null && wifiIsConnected(context)) {
            return wifiInfo.getIpAddress();
        }
        return DEFAULT_ADDRESS_OFFLINE;
    }

    public static boolean wifiIsConnected(@NonNull Context context) {
        NetworkInfo info = getNetworkInfoCompat(context, ConnectivityManager.TYPE_WIFI);

        return info != null && info.isAvailable() && info.isConnected();
    }

    public static boolean mobileIsConnected(@NonNull Context context) {
        NetworkInfo info = getNetworkInfoCompat(context, ConnectivityManager.TYPE_MOBILE);

        return info != null && info.isAvailable() && info.isConnected();
    }

    public static boolean networkIsConnected(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo;

        try {
            activeInfo = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return false;
        }

        // Looks only at the active network, so this is true if any network type is available and
        // connected.
        return null != activeInfo && activeInfo.isAvailable() && activeInfo.isConnected();
    }

    private static NetworkInfo getNetworkInfoCompat(@NonNull Context context, int connectionType) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info;
        try {
            // From Lollipop on, every network is scanned and the first whose type matches is
            // returned; earlier versions query by type directly. A SecurityException gives null,
            // which callers treat as not connected.
            if (AppUtils.isLollipopOrAbove()) {
                final Network[] networks = manager.getAllNetworks();
                if (networks == null) {
                    return null;
                }
                for (final Network network : networks) {
                    info = manager.getNetworkInfo(network);
                    if (info != null && info.getType() == connectionType) {
                        return info;
                    }
                }
                return null;
            } else {
                info = manager.getNetworkInfo(connectionType);
                return info;
            }
        } catch (SecurityException e) {
            return null;
        }
    }
}
