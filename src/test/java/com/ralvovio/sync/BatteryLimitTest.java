package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        start();
        // drawer -> settings -> background settings -> the battery limit dialog: on, 40 %, OK
        assertTrue(ScreensAndIntentsTest.openDrawer(host.activity.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idle();
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.tb_settings);
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.pref_categ_general);
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.tb_battery_saver);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox on = dialog.findViewById(R.id.checkbox);
        if (!on.isChecked()) {
            on.performClick();
        }
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(40);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "mobile".equals(standIn("network")));
        battery(30); // above the default 15 %, below the 40 % set
        waitFor(() -> standIn("network") == null);
        battery(60);
        waitFor(() -> "mobile".equals(standIn("network")));
        assertEquals("mobile", standIn("network"));
    }
}
