package com.ralvovio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvovio.sync.migration.MigrationActivity;
import com.ralvovio.synccore.uSyncLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.AppComponent;
import unnamed.AppPrefs;

/** The settings reached from the main window's drawer, each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static final int SETTINGS = com.ralvovio.syncbase.R.string.tb_settings;

    /** A first start through the identity setup, to the main list. */
    static StartHost mainWindow(String name) throws Exception {
        StartHost host = new StartHost();
        host.launch();
        assertTrue(host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started)));
        EditText input = host.find(R.id.name);
        input.setText(name);
        host.find(R.id.done).performClick();
        idle();
        return host;
    }

    /** Taps the toolbar's drawer button, then the drawer's row with that title. */
    static void drawer(StartHost host, int title) {
        View decor = host.activity.getWindow().getDecorView();
        click(find(decor, ImageButton.class, Toolbar.class));
        View row = StartHost.findText(find(decor, View.class, DrawerLayout.class).getRootView(), host.activity.getString(title));
        if (row == null) { // the drawer slides in on a frame Robolectric does not draw: its row all the same
            row = findAny(find(decor, DrawerLayout.class, null), host.activity.getString(title));
        }
        click((View) row.getParent());
    }

    /** Taps the row showing the text (its nearest parent that takes taps). */
    static void tap(StartHost host, int text) {
        View view = StartHost.findText(host.activity.getWindow().getDecorView(), host.activity.getString(text));
        assertNotNull(host.activity.getString(text), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (work of the core's thread included). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int waited = 0; waited < 5000 && !condition.getAsBoolean(); waited += 50) {
            Thread.sleep(50);
            idle();
        }
        return condition.getAsBoolean();
    }

    static boolean shows(StartHost host, String text) {
        return StartHost.findText(host.activity.getWindow().getDecorView(), text) != null;
    }

    /** The first view of the type, inside a parent of parentType when given. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type, Class<?> parentType) {
        if (type.isInstance(view) && (parentType == null || parentType.isInstance(view.getParent()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, parentType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findAny(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findAny(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the item of the dialog's list. */
    static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** The older app installed: its settings come over once, then the main window opens. */
    @Test
    public void migrationFromTheOlderAppImportsItsSettingsOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo older = new PackageInfo();
        older.packageName = "com.bittorrent.sync";
        older.versionName = "2.3.7";
        older.applicationInfo = new ApplicationInfo();
        older.applicationInfo.packageName = older.packageName;
        shadowOf(context.getPackageManager()).installPackage(older);
        StartHost host = new StartHost();
        host.launch();
        assertEquals(MigrationActivity.class, host.activity.getClass());

        // The user lets the app read storage.
        ShadowActivity.PermissionsRequest asked = shadowOf(host.activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        host.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
        assertEquals(1, sent("ACTION_STORE_SETTINGS"));

        // The older app answers: its settings archive and values, then that it has quit.
        File archive = new File(context.getCacheDir(), "export/settings.zip");
        archive.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("files/.sync/settings.dat"));
            zip.write("old".getBytes());
        }
        HashMap<String, Object> settings = new HashMap<>();
        settings.put("language", 2);
        settings.put("device_name", "Old phone");
        context.sendBroadcast(new Intent("ACTION_STORE_SETTINGS_COMPLETE").putExtra("PARAM_SETTINGS_STORE_SUCCESS", true)
                .putExtra("PARAM_SETTINGS_PATH", archive.getPath()).putExtra("PARAM_SETTINGS", settings)
                .putExtra("PARAM_STATISTICS", new HashMap<String, Object>()));
        idle();
        assertEquals(1, sent("ACTION_SELF_KILL"));
        context.sendBroadcast(new Intent("ACTION_SELF_KILL_COMPLETE"));
        idle();

        assertEquals(context.getResources().getStringArray(com.ralvovio.syncbase.R.array.languages_codes)[2], AppPrefs.prefs.getString("language_code", null));
        assertEquals("Old phone", AppPrefs.prefs.getString("device_name", null));
        assertTrue(new File(context.getFilesDir(), ".sync/settings.dat").exists());
        host.follow();
        assertEquals(MainSyncActivity.class, host.activity.getClass());
        assertTrue(!AppComponent.needsMigration());
    }

    static long sent(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).count();
    }

    @Test
    public void identityScreenShowsTheNameAndFingerprintGiven() throws Exception {
        StartHost host = mainWindow("Alice");
        drawer(host, SETTINGS);
        tap(host, com.ralvovio.syncbase.R.string.identity);
        String fingerprint = uSyncLib.getIdentity()[2].replace(" ", "");
        assertTrue(host.describe(), waitFor(() -> shows(host, "Alice")
                && host.describe().replaceAll("\\s", "").contains(fingerprint.toUpperCase(java.util.Locale.ROOT))));
    }

    @Test
    public void chosenLanguageIsTheMainWindowsLocaleAfterTheRelaunch() throws Exception {
        StartHost host = mainWindow("Alice");
        drawer(host, SETTINGS);
        tap(host, com.ralvovio.syncbase.R.string.advanced_settings_title);
        tap(host, com.ralvovio.syncbase.R.string.pref_language_title);
        String[] names = host.activity.getResources().getStringArray(com.ralvovio.syncbase.R.array.languages);
        int german = java.util.Arrays.asList(names).indexOf("Deutsch");
        choose(german);
        host.follow();
        assertEquals(MainSyncActivity.class, host.activity.getClass());
        assertEquals("de", host.activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
