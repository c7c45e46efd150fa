package com.ralvovio.sync;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Use mobile data" off on the network screen: on a mobile network the core stops syncing. */
@RunWith(RobolectricTestRunner.class)
public class MobileDataTest extends CoreHost {
    @Test
    public void mobileDataOffOnAMobileNetworkStopsSyncing() throws Exception {
        start();
        waitFor(() -> "mobile".equals(standIn("network")));
        assertTrue(ScreensAndIntentsTest.openDrawer(host.activity.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idle();
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.tb_settings);
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.network);
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.use_mobile_data);
        waitFor(() -> standIn("network") == null);
    }
}
