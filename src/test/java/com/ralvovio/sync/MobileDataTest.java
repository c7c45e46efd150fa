package com.ralvovio.sync;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Network changes from the first one after the start reach the core; "Use mobile data" off on the network screen: on a mobile network the core stops syncing. */
@RunWith(RobolectricTestRunner.class)
public class MobileDataTest extends CoreHost {
    /** The device goes from the network of type other to one of type, as the system broadcasts it. */
    void network(int other, int type) {
        ShadowConnectivityManager manager = shadowOf(host.activity.getSystemService(ConnectivityManager.class));
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, other, 0, true, NetworkInfo.State.DISCONNECTED));
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        host.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void networkChangesReachTheCoreAndMobileDataOffOnAMobileNetworkStopsSyncing() throws Exception {
        start();
        waitFor(() -> "mobile".equals(standIn("network")));
        network(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI);
        waitFor(() -> "wifi".equals(standIn("network")));
        network(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE);
        waitFor(() -> "mobile".equals(standIn("network")));
        assertTrue(ScreensAndIntentsTest.openDrawer(host.activity.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idle();
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.tb_settings);
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.network);
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.use_mobile_data);
        waitFor(() -> standIn("network") == null);
    }
}
