package com.ralvovio.sync;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new listening port (network screen), then a global proxy: the core asks for a restart (CoreUIBridge.restart, event 94) and starts with it; the main window stays open until Exit. */
@RunWith(RobolectricTestRunner.class)
public class CoreRestartTest extends CoreHost {
    static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPortThenAProxyChangeRestartsTheCoreAndTheWindowStaysOpen() throws Exception {
        start();
        assertTrue(ScreensAndIntentsTest.openDrawer(host.activity.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idle();
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.tb_settings);
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.network);
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.listening_port);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        input(dialog.getWindow().getDecorView()).setText("23456");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the restart pending after the change is gone once the core has started again with the new port
        waitFor(() -> Integer.valueOf(23456).equals(standIn("port")) && !(Boolean) standIn("restartPending") && (Boolean) standIn("started"));
        assertTrue(!host.activity.isFinishing());
        host.activity.onBackPressed();
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.proxy);
        ScreensAndIntentsTest.tap(host, com.ralvovio.syncbase.R.string.global_proxy);
        SettingsTest.enterProxy(host, 3, "proxy.lan", 1080, "", "");
        waitFor(() -> "proxy.lan".equals(standIn("proxyHost")) && !(Boolean) standIn("restartPending") && (Boolean) standIn("started"));
        assertTrue(!host.activity.isFinishing());
        action(host.activity.getString(com.ralvovio.syncbase.R.string.menu_exit)).actionIntent.send();
        waitFor(() -> host.activity.isFinishing());
    }
}
