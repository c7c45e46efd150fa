package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.AppPrefs;

/** Screens open above their caller, results reach it, and intents reach the main window. */
@RunWith(RobolectricTestRunner.class)
public class ScreensAndIntentsTest {
    @After
    public void end() throws Exception {
        StartHost.end();
    }


    /** Launch, identity, main list. */
    static StartHost toMainList() throws Exception {
        StartHost host = new StartHost();
        host.launch();
        host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started));
        ((EditText) host.find(R.id.name)).setText("Alice");
        host.find(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** The main list, then the drawer's entry "settings". */
    static StartHost toSettings() throws Exception {
        StartHost host = toMainList();
        assertTrue(openDrawer(host.activity.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idle();
        tap(host, com.ralvovio.syncbase.R.string.tb_settings);
        return host;
    }

    /** Swipes the main screen's drawer open. */
    static boolean openDrawer(View view) {
        if (view instanceof DrawerLayout) {
            ((DrawerLayout) view).openDrawer(Gravity.LEFT, false);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (openDrawer(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row showing the text: the first clickable view holding it. */
    static void tap(StartHost host, int textRes) {
        View view = StartHost.findText(host.activity.getWindow().getDecorView(), host.activity.getString(textRes));
        assertTrue(host.activity.getString(textRes), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in core's download folder. */
    static String coreDownloadDir() throws Exception {
        java.lang.reflect.Method st = Class.forName("com.ralvovio.standin.ShadowUSyncLib").getDeclaredMethod("st");
        st.setAccessible(true);
        return (String) StartHost.field(st.invoke(null), "downloadDir");
    }

    @Test
    public void downloadPathPickerOpensAboveAdvancedAndSetsThePath() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartHost host = toSettings();
        tap(host, com.ralvovio.syncbase.R.string.advanced_settings_title);
        tap(host, com.ralvovio.syncbase.R.string.download_path_title);
        assertTrue(StartHost.fragments(host.activity).endsWith("AdvancedPreferencesFragment\n  FragmentContainerView: com.ralvovio.sync.ui.fragment.StoragesFragment\n"));

        File root = new File(unnamed.StorageManager.getInstance().storages.get(0).path); // the internal storage
        assertTrue(new File(root, "data.xyz").createNewFile() && new File(root, "sheet.xlsx").createNewFile());
        tap(host, com.ralvovio.syncbase.R.string.internal_sd_card);
        // the picker's icons: an unknown name has the document icon, a spreadsheet the common one
        assertEquals(com.ralvovio.syncbase.R.drawable.file_doc, iconOf(host, "data.xyz"));
        assertEquals(com.ralvovio.syncbase.R.drawable.file_common, iconOf(host, "sheet.xlsx"));
        tap(host, com.ralvovio.syncbase.R.string.select_folder);
        String chosen = AppPrefs.getDownloadPath();
        assertTrue(chosen, chosen.endsWith("external-files"));
        for (int waited = 0; waited < 15000 && !chosen.equals(coreDownloadDir()); waited += 50) {
            Thread.sleep(50); // the core's worker thread
        }
        assertEquals(chosen, coreDownloadDir());
        assertTrue(StartHost.fragments(host.activity).endsWith("FragmentContainerView: unnamed.AdvancedPreferencesFragment\n"));
    }

    static int iconOf(StartHost host, String name) {
        View row = StartHost.findText(host.activity.getWindow().getDecorView(), name);
        while (!(row instanceof com.ralvovio.syncbase.ui.list.cells.SimpleListItem)) {
            row = (View) row.getParent();
        }
        return shadowOf(((com.ralvovio.syncbase.ui.list.cells.SimpleListItem) row).icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void globalProxyOpensAboveTheProxyScreenAndSaveReturnsToIt() throws Exception {
        StartHost host = toSettings();
        tap(host, com.ralvovio.syncbase.R.string.proxy);
        tap(host, com.ralvovio.syncbase.R.string.global_proxy);
        assertTrue(StartHost.fragments(host.activity).endsWith("SettingsHolderBase\n  FragmentContainerView: unnamed.ProxyDetailsFragment\n"));

        tap(host, com.ralvovio.syncbase.R.string.type);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        input(host, com.ralvovio.syncbase.R.string.server).setText("proxy.example");
        input(host, com.ralvovio.syncbase.R.string.port).setText("1080");
        tap(host, com.ralvovio.syncbase.R.string.save);
        assertTrue(StartHost.fragments(host.activity).endsWith("FragmentContainerView: unnamed.SettingsHolderBase\n"));
    }

    /** The input under the label. */
    static EditText input(StartHost host, int labelRes) {
        View label = StartHost.findText(host.activity.getWindow().getDecorView(), host.activity.getString(labelRes));
        return (EditText) ((ViewGroup) label.getParent()).getChildAt(1);
    }

    /** Shares two files to the app (SEND_MULTIPLE to SendViaSyncActivity) and follows what starts. */
    static void sendTwoFiles(StartHost host) throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String name : new String[]{"a.txt", "b.txt"}) {
            File file = new File(host.activity.getFilesDir(), name);
            Files.write(file.toPath(), name.getBytes());
            uris.add(Uri.fromFile(file));
        }
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
        share.setClassName(host.activity, "com.ralvovio.sync.SendViaSyncActivity");
        share.setType("*/*");
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        host.activity = StartHost.start(share);
        host.follow();
        for (int waited = 0; waited < 15000 && ((MainSyncActivity) host.activity).notificationView.getVisibility() != View.VISIBLE; waited += 50) {
            Thread.sleep(50); // the core's worker thread
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void filesSentToTheClosedAppReachTheMainWindow() throws Exception {
        StartHost host = toMainList();
        Activity closed = host.activity;
        closed.finish();
        sendTwoFiles(host);
        assertTrue(host.activity != closed);
        assertEquals(View.VISIBLE, ((MainSyncActivity) host.activity).notificationView.getVisibility());
        assertTrue(host.describe().contains("downloading started\n  a.txt\n"));
    }

    @Test
    public void aLinkTheAppMadeOpensTheReceiveScreen() throws Exception {
        StartHost host = toMainList();
        sendTwoFiles(host);
        tap(host, com.ralvovio.syncbase.R.string.downloads);
        tap(host, com.ralvovio.syncbase.R.string.share_public_link_title);
        Intent chooser = null;
        for (int waited = 0; waited < 15000 && chooser == null; waited += 50) {
            Thread.sleep(50); // the core's worker thread
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = host.activity.getPackageManager().resolveActivity(view, 0);
        assertEquals("com.ralvovio.sync.LinkLauncherActivity", target.activityInfo.name);
        view.setClassName(host.activity, target.activityInfo.name);
        host.activity = StartHost.start(view);
        host.follow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartHost.fragments(host.activity).endsWith("FragmentContainerView: unnamed.AddSlaveJobFragment\n"));
    }
}
