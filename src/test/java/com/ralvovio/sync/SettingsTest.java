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
import android.view.Menu;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvovio.sync.migration.MigrationActivity;
import com.ralvovio.syncbase.ui.fragment.PowerUserPreferencesFragment;
import com.ralvovio.synccore.PowerUserPreference;
import com.ralvovio.synccore.uSyncLib;

import org.junit.After;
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

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppComponent;
import unnamed.FragmentHostActivity;
import unnamed.NetworkRow;
import unnamed.PortDialog;
import unnamed.ProxyDetailsFragment;
import unnamed.ProxyRepository;
import unnamed.ScreenFragment;
import unnamed.SettingsHolderBase;
import unnamed.AppPrefs;

/** The settings reached from the main window's drawer, each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void end() throws Exception {
        StartHost.end();
    }

    static final int SETTINGS = com.ralvovio.syncbase.R.string.tb_settings;

    /** A first start through the identity setup, to the main list. */
    static StartHost mainWindow(String name) throws Exception {
        StartHost host = new StartHost();
        host.launch();
        enterName(host, name);
        return host;
    }

    /** The identity setup's first step: a name entered. */
    static void enterName(StartHost host, String name) {
        assertTrue(host.clickText(host.activity.getString(com.ralvovio.syncbase.R.string.get_started)));
        EditText input = host.find(R.id.name);
        input.setText(name);
        host.find(R.id.done).performClick();
        idle();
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
        for (int waited = 0; waited < 15000 && !condition.getAsBoolean(); waited += 50) {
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

    static ScreenFragment top(StartHost host) {
        idle();
        return ((FragmentHostActivity) host.activity).fragmentManager.top();
    }

    /** On the proxy details screen: picks the type and types the server, port, user and password, then saves. */
    static void enterProxy(StartHost host, int type, String server, int port, String user, String password) {
        ProxyDetailsFragment details = (ProxyDetailsFragment) top(host);
        tap(host, com.ralvovio.syncbase.R.string.type);
        choose(type);
        ((EditText) details.serverField.inputView).setText(server);
        ((EditText) details.portField.inputView).setText(Integer.toString(port));
        ((EditText) details.usernameField.inputView).setText(user);
        ((EditText) details.passwordField.inputView).setText(password);
        tap(host, com.ralvovio.syncbase.R.string.save);
    }

    @Test
    public void globalSocks5ProxyWithUserReachesTheCoreAndTheNetworkRowShowsIt() throws Exception {
        StartHost host = mainWindow("Alice");
        drawer(host, SETTINGS);
        tap(host, com.ralvovio.syncbase.R.string.proxy);
        tap(host, com.ralvovio.syncbase.R.string.global_proxy);
        enterProxy(host, 3, "proxy.lan", 1080, "bob", "secret");
        assertEquals(SettingsHolderBase.class, top(host).getClass());
        assertEquals(java.util.List.of(3, "proxy.lan", 1080, true, "bob", "secret"), java.util.Arrays.asList(uSyncLib.getProxyParams()));

        host.activity.onBackPressed();
        tap(host, com.ralvovio.syncbase.R.string.network);
        assertTrue(host.describe(), shows(host, "SOCKS5 proxy.lan:1080"));
    }

    @Test
    public void aNetworksProxyIsSavedAndItsRowOpensItsDetailsAndItsSwitchSaves() throws Exception {
        StartHost host = mainWindow("Alice");
        drawer(host, SETTINGS);
        tap(host, com.ralvovio.syncbase.R.string.network);
        tap(host, com.ralvovio.syncbase.R.string.proxy);
        enterProxy(host, 1, "cache.lan", 3128, "", "");
        assertEquals(PortDialog.class, top(host).getClass());
        assertTrue(host.describe(), shows(host, "HTTP cache.lan:3128"));

        host.activity.onBackPressed();
        tap(host, com.ralvovio.syncbase.R.string.proxy);
        RecyclerView networks = ((SettingsHolderBase) top(host)).itemList.recyclerView;
        networks.measure(0, 0);
        networks.layout(0, 0, 320, 400);
        click(networks.getChildAt(0));
        assertEquals("cache.lan", ((EditText) ((ProxyDetailsFragment) top(host)).serverField.inputView).getText().toString());
        host.activity.onBackPressed();
        idle();
        NetworkRow row = (NetworkRow) networks.getChildAt(0);
        assertTrue(row.toggle.isChecked());
        click(row.toggle);
        assertTrue(!ProxyRepository.getInstance().entries.get(0).visible);
    }

    @Test
    public void powerUserMenuOpensItsHelpAndResetsEveryPreference() throws Exception {
        StartHost host = mainWindow("Alice");
        drawer(host, SETTINGS);
        tap(host, com.ralvovio.syncbase.R.string.advanced_settings_title);
        tap(host, com.ralvovio.syncbase.R.string.reset_app_title);
        PowerUserPreferencesFragment screen = (PowerUserPreferencesFragment) top(host);
        assertTrue(waitFor(() -> screen.currentPreferences != null));
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 320, 400);
        PowerUserPreference first = screen.adapter.getPreference(1);
        String initial = first.getValue().toString();
        click(screen.recyclerView.getChildAt(1));
        assertTrue(!initial.equals(screen.adapter.getPreference(1).getValue().toString()));

        Menu menu = screen.toolbarHelper.toolbar.getMenu();
        assertTrue(menu.performIdentifierAction(com.ralvovio.syncbase.R.id.reset_all, 0));
        assertTrue(waitFor(() -> initial.equals(screen.adapter.getPreference(1).getValue().toString())));
        assertTrue(menu.performIdentifierAction(com.ralvovio.syncbase.R.id.info, 0));
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void powerUserSwitchIsOffInSimpleModeAndTurningItOnLeavesSimpleMode() throws Exception {
        StartHost host = mainWindow("Alice");
        drawer(host, SETTINGS);
        tap(host, com.ralvovio.syncbase.R.string.advanced_settings_title);
        View row = StartHost.findText(host.activity.getWindow().getDecorView(), host.activity.getString(com.ralvovio.syncbase.R.string.pref_power_user_title));
        assertNotNull(row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        android.widget.CompoundButton toggle = find(row, android.widget.CompoundButton.class, null);
        assertTrue(AppPrefs.isSimpleMode() && !toggle.isChecked());
        click(row);
        assertTrue(toggle.isChecked() && !AppPrefs.isSimpleMode());
    }

    @Test
    public void addToFolderSummaryNamesTheFirstSharedFileAndCountsTheOthers() throws Exception {
        mainWindow("Alice");
        Context context = RuntimeEnvironment.getApplication();
        java.util.ArrayList<android.net.Uri> files = new java.util.ArrayList<>();
        for (String name : new String[]{"a.txt", "b.txt", "c.txt"}) {
            File file = new File(context.getCacheDir(), name);
            java.nio.file.Files.write(file.toPath(), name.getBytes());
            files.add(android.net.Uri.fromFile(file));
        }
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain").putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
                .setClassName(context, com.ralvovio.sync.share.AddToSyncActivity.class.getName());
        StartHost host = new StartHost();
        host.activity = StartHost.start(share);
        idle();
        assertTrue(host.describe(), shows(host, host.activity.getString(com.ralvovio.syncbase.R.string.file_names_mask, "a.txt", "2")));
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
