package com.ralvovio.syncbase.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import java.net.Inet4Address;

import unnamed.FormatUtils;
import unnamed.AppPrefs;
import unnamed.Logger;

public final class IPUtils {

  private static final String TAG = FormatUtils.makeTag("IPUtils");
  private static final String DEFAULT_FORMATTED_ADDRESS_OFFLINE = "0.0.0.0";
  private static final int DEFAULT_ADDRESS_OFFLINE = -1;

  private IPUtils() {}

  private static boolean checkConnectionByType(Context context, int i) {
    // Returns true as soon as any network of the given type is both available and connected. No
    // matching network gives false.
    for (NetworkInfo networkInfo: getNetworkInfosCompat(context, i)) {
      if (networkInfo.isAvailable() && networkInfo.isConnected()) {
        return true;
      }
    }
    return false;
  }

  public static String[] forwardMultipleLookup(String str) {
    InetAddress[] allByName;
    try {
      allByName = InetAddress.getAllByName(str);
    } catch (Exception e) {
      // Unresolvable names, or any other lookup failure, give an empty array and never null.
      return new String[0];
    }
    String[] hosts = new String[allByName.length];
    for (int i = 0; i < allByName.length; i++) {
      hosts[i] = allByName[i].getHostAddress();
    }
    return hosts;
  }

  public static String getFormattedLocalIpAddress(Context context) {
    // Wi-Fi is used when mobile data is disallowed or Wi-Fi is connected. For example, with mobile
    // data allowed and no Wi-Fi, getIP returns the first non-loopback IPv4 address.
    if (!com.ralvovio.syncbase.utils.IPUtils.shouldRestrictToWifi() && !com.ralvovio.syncbase.utils.IPUtils.wifiIsConnected(context)) {
      return com.ralvovio.syncbase.utils.IPUtils.getIP();
    }
    return getFormattedWifiIpAddress(context);
  }

  private static String getFormattedWifiIpAddress(Context context) {
    int i = com.ralvovio.syncbase.utils.IPUtils.getWifiIpAddress(context);
    // -1 is getWifiIpAddress's value for no usable Wi-Fi. Otherwise Formatter.formatIpAddress
    // turns the packed int into dotted text.
    if (i != -1) {
      return Formatter.formatIpAddress(i);
    }
    return DEFAULT_FORMATTED_ADDRESS_OFFLINE;
  }

  private static String getIP() {
    try {
      Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
      while (en.hasMoreElements()) {
        NetworkInterface intf = en.nextElement();
        Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
        while (enumIpAddr.hasMoreElements()) {
          InetAddress inetAddress = enumIpAddr.nextElement();
          if (!inetAddress.isLoopbackAddress()) {
            String ipAddress = inetAddress.getHostAddress();
            // Returns the first non-loopback IPv4 address in interface enumeration order and skips
            // IPv6 addresses.
            if (inetAddress instanceof Inet4Address) { // the legacy Apache InetAddressUtils is not in the SDK any more
              return ipAddress;
            }
          }
        }
      }
    } catch (Exception e) {
      // Scan errors are logged, and the method then falls through to the offline address.
      Logger.logException(TAG, "getIP SocketException", e);
    }
    return DEFAULT_FORMATTED_ADDRESS_OFFLINE;
  }

  private static List<NetworkInfo> getNetworkInfosCompat(Context context, int req) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    List<NetworkInfo> networksInfos = new ArrayList();
    try {
      String prefix = FormatUtils.prefix;
      Network[] networks = cm.getAllNetworks();
      // Returns the empty list when no networks are reported.
      if (networks == null) {
        return networksInfos;
      }
      for (Network network : networks) {
        NetworkInfo networkInfo = cm.getNetworkInfo(network);
        if (networkInfo != null && networkInfo.getType() == req) {
          networksInfos.add(networkInfo);
        }
      }
      return networksInfos;
    } catch (SecurityException e) {
      // A missing permission ends the loop early, but networks already matched are still returned.
      return networksInfos;
    }
  }

  private static int getWifiIpAddress(Context context) {
    WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    try {
      WifiInfo connectionInfo = wm.getConnectionInfo();
      // Connection info alone is not enough: Wi-Fi must also pass the connected check, otherwise
      // the result is -1.
      if (connectionInfo == null || !com.ralvovio.syncbase.utils.IPUtils.wifiIsConnected(context)) {
        return -1;
      }
      return connectionInfo.getIpAddress();
    } catch (SecurityException e) {
      return -1;
    }
  }

  public static boolean mobileIsConnected(Context context) {
    return checkConnectionByType(context, ConnectivityManager.TYPE_MOBILE);
  }

  public static boolean networkIsConnected(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    try {
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      // Looks only at the active network, unlike the per-type checks, which scan all networks.
      if (networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected()) {
        return false;
      }
      return true;
    } catch (SecurityException e) {
      return false;
    }
  }

  public static boolean shouldRestrictToWifi() {
    return !AppPrefs.allowsMobileData();
  }

  public static boolean wifiIsConnected(Context context) {
    return checkConnectionByType(context, ConnectivityManager.TYPE_WIFI);
  }
}
