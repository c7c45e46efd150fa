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
        enterKey(host, key, com.ralvovio.syncbase.R.string.next);
    }

    static void enterKey(StartHost host, String key, int button) throws Exception {
        java.util.List<android.view.View> inputs = new java.util.ArrayList<>();
        collectInputs(host.activity.getWindow().getDecorView(), inputs);
        ((EditText) inputs.get(inputs.size() - 1)).setText(key);
        SettingsTest.tap(host, button);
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

    /** The main window's identity screen, after a first start as Alice, and its "link device" list's item. */
    static StartHost linkDevice(int item) throws Exception {
        StartHost host = SettingsTest.mainWindow("Alice");
        SettingsTest.drawer(host, SettingsTest.SETTINGS);
        SettingsTest.tap(host, com.ralvovio.syncbase.R.string.identity);
        if (item >= 0) {
            SettingsTest.tap(host, com.ralvovio.syncbase.R.string.link_device);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
            SettingsTest.idle();
        }
        return host;
    }

    @Test
    public void unlinkingLeavesTheIdentityAndANewNameMakesANewOne() throws Exception {
        StartHost host = linkDevice(-1);
        String fingerprint = uSyncLib.getIdentity()[2];
        assertTrue(SettingsTest.waitFor(() -> SettingsTest.shows(host, "Alice")));
        SettingsTest.tap(host, com.ralvovio.syncbase.R.string.unlink_from_identity);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        assertTrue(SettingsTest.waitFor(() -> StartHost.fragments(host.activity).contains("unnamed.FragmentHost")));
        assertFalse(uSyncLib.isSetIdentity());
        SettingsTest.enterName(host, "Bob Jones");
        assertTrue(SettingsTest.waitFor(() -> StartHost.fragments(host.activity).contains("MainNavigationFragment")));
        assertEquals("Bob Jones", uSyncLib.getIdentity()[0]);
        assertFalse(fingerprint.equals(uSyncLib.getIdentity()[2]));
        // the identity screen shows the new identity
        SettingsTest.drawer(host, SettingsTest.SETTINGS);
        SettingsTest.tap(host, com.ralvovio.syncbase.R.string.identity);
        String shown = unnamed.FormatUtils.formatFingerprint(uSyncLib.getIdentity()[2], true);
        assertTrue(SettingsTest.waitFor(() -> SettingsTest.shows(host, "Bob Jones") && SettingsTest.shows(host, shown)));
    }

    @Test
    public void aKeyAndALinkEnteredLinkTheirDevices() throws Exception {
        StartHost host = linkDevice(1);
        enterKey(host, "  ", com.ralvovio.syncbase.R.string.connect);
        assertTrue(StartHost.fragments(host.activity).contains("EnterKeyFragment"));
        enterKey(host, "ACDEFGHIJKLMNOPQRSTUVWXYZ234567AB", com.ralvovio.syncbase.R.string.connect);
        SettingsTest.tap(host, com.ralvovio.syncbase.R.string.link_device);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        SettingsTest.idle();
        enterKey(host, "https://link.share.example/#k=BQRSTUVWXYZ234567ABCDEFGHIJKLMNOP&d=Bob", com.ralvovio.syncbase.R.string.add);
        // the identity screen's device list: this device and the two linked
        android.view.View list = (android.view.View) StartHost.findText(host.activity.getWindow().getDecorView(),
                host.activity.getString(com.ralvovio.syncbase.R.string.my_devices)).getParent();
        androidx.recyclerview.widget.RecyclerView devices = SettingsTest.find(list, androidx.recyclerview.widget.RecyclerView.class, null);
        for (int waited = 0; waited < 15000 && devices.getAdapter().getItemCount() < 3; waited += 100) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the app's foreground ticks
            Thread.sleep(20);
        }
        assertEquals(3, devices.getAdapter().getItemCount());
        assertEquals("Bob", uSyncLib.getMasterFolderDevices()[2].getDeviceName());
    }

    @Test
    public void pairingShowsThisDevicesLink() throws Exception {
        StartHost host = linkDevice(3);
        assertTrue(SettingsTest.waitFor(() -> host.describe().contains("https://")));
        assertTrue(host.describe(), SettingsTest.shows(host, uSyncLib.getMasterFolderConnectLink()));
    }
}
