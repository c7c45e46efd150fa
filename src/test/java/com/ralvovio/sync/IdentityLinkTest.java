package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ralvovio.synccore.uSyncLib;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** First start with an identity of another device: restored from its key, or this device linked. */
@RunWith(RobolectricTestRunner.class)
public class IdentityLinkTest {
    @After
    public void end() throws Exception {
        StartHost.end();
    }

    static StartHost choose(int item) throws Exception {
        StartHost host = new StartHost();
        host.launch();
        host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started));
        assertTrue(host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.i_already_have_identity)));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        TransfersTest.idle();
        return host;
    }

    /** Enters the key on the key screen (the last input on screen). */
    static void enterKey(StartHost host, String key) throws Exception {
        java.util.List<android.view.View> inputs = new java.util.ArrayList<>();
        collectInputs(host.activity.getWindow().getDecorView(), inputs);
        ((EditText) inputs.get(inputs.size() - 1)).setText(key);
        assertTrue(host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.next)));
        TransfersTest.idle();
    }

    static void collectInputs(android.view.View view, java.util.List<android.view.View> out) {
        if (view instanceof EditText && view.isShown()) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectInputs(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void enteringAnIdentitysKeyRestoresIt() throws Exception {
        StartHost host = choose(2);
        enterKey(host, "not a key");
        assertFalse(uSyncLib.isSetIdentity());
        assertTrue(StartHost.fragments(host.activity).contains("unnamed.FragmentHost"));

        host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.i_already_have_identity));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        TransfersTest.idle();
        enterKey(host, "ABCDEFGHIJKLMNOPQRST234567");
        assertTrue(uSyncLib.isSetIdentity());
        assertTrue(StartHost.fragments(host.activity).contains("unnamed.MainNavigationFragment"));
    }

    @Test
    public void theMasterKeyAndQrScreensShowTheCoresLink() throws Exception {
        StartHost host = choose(1);
        String shown = "";
        for (int waited = 0; waited < 15000 && !shown.contains("Masterkey" + "A"); waited += 500) {
            TransfersTest.idle();
            shown = host.describe().replaceAll("\\s+", "");
        }
        String key = uSyncLib.getMasterFolder().getSecret();
        assertEquals(33, key.length());
        assertTrue(shown, shown.contains("Masterkey" + key));

        host.activity.onBackPressed();
        host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.i_already_have_identity));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        for (int waited = 0; waited < 3000; waited += 500) {
            TransfersTest.idle();
        }
        android.widget.ImageView qr = null;
        for (Object container : (java.util.List<?>) StartHost.field(StartHost.field(host.activity, "fragmentManager"), "containers")) {
            for (Object screen : (java.util.List<?>) StartHost.field(container, "fragments")) {
                if (screen.getClass().getSimpleName().equals("ShowMasterQrFragment")) {
                    qr = (android.widget.ImageView) StartHost.field(screen, "qrImage");
                }
            }
        }
        assertTrue(qr.isShown() && qr.getDrawable() != null);
    }
}
