package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

/** The status notification's Sleep now and Sync now, with the wake lock held while the core syncs. */
@RunWith(RobolectricTestRunner.class)
public class CorePowerTest extends CoreHost {
    @Test
    public void sleepNowSuspendsTheCoreAndSyncNowWakesIt() throws Exception {
        start();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock != null && lock.isHeld());

        action(host.activity.getString(com.ralvovio.syncbase.R.string.sleep_now)).actionIntent.send();
        String syncNow = host.activity.getString(com.ralvovio.syncbase.R.string.sync_now);
        waitFor(() -> (Boolean) standIn("suspended") && action(syncNow) != null);
        assertEquals(host.activity.getString(com.ralvovio.syncbase.R.string.sleeping), text());
        assertFalse(lock.isHeld());

        action(syncNow).actionIntent.send();
        waitFor(() -> !(Boolean) standIn("suspended") && action(host.activity.getString(com.ralvovio.syncbase.R.string.sleep_now)) != null);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
