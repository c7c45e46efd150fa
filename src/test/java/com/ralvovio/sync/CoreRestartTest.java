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

/** A new listening port (network screen): the core asks for a restart (CoreUIBridge.restart, event 94) and starts with it. */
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
    public void aPortChangeRestartsTheCore() throws Exception {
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
    }
}
