package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battery limit: unplugged below it the core is told there is no network to sync on; above it syncing goes on. */
@RunWith(RobolectricTestRunner.class)
public class BatteryLimitTest extends CoreHost {
    static void battery(int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0));
    }

    @Test
    public void unpluggedBelowTheLimitPausesSyncingAndAboveItLetsItGo() throws Exception {
        // the limit the user set in an earlier run
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("battery_on", true).putInt("battery_value", 40).commit();
        start();
        waitFor(() -> "mobile".equals(standIn("network")));
        battery(10);
        waitFor(() -> standIn("network") == null);
        battery(60);
        waitFor(() -> "mobile".equals(standIn("network")));
        assertEquals("mobile", standIn("network"));
    }
}
