package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.mediarouter.app.MediaRouteChooserDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MultiReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkTypeFollowsConnectivityChanges() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkTypeReporter reporter = new NetworkTypeReporter(context);
        List<Integer> heard = new ArrayList<>();
        reporter.listeners.add(heard::add);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(2, reporter.getNetworkType());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(List.of(2, 1), heard);
    }

    @Test
    public void lteIsToldFrom5gNonStandAloneByTheDisplayInfo() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        shadowOf(context.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(
                ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE,
                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        NetworkTypeReporter reporter = new NetworkTypeReporter(context);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(10, reporter.getNetworkType());
    }

    @Test
    public void eachKindReachesItsTarget() {
        List<String> calls = new ArrayList<>();
        context.registerReceiver(new MultiReceiver((Refresher) () -> calls.add("refresh"), 4), new IntentFilter("REFRESH"));
        MainThreadPoster poster = new MainThreadPoster(new Handler(Looper.getMainLooper())) {
            @Override
            public void post() {
                calls.add("post on " + Thread.currentThread().getName());
            }
        };
        context.registerReceiver(new MultiReceiver(poster, 5), new IntentFilter("VOLUME"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        MediaRouteChooserDialog chooser = new MediaRouteChooserDialog(activity);
        chooser.show();
        context.registerReceiver(new MultiReceiver(chooser, 1), new IntentFilter(Intent.ACTION_SCREEN_OFF));

        broadcast("REFRESH");
        broadcast("VOLUME");
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(List.of("refresh", "post on " + Looper.getMainLooper().getThread().getName()), calls);
        assertFalse(chooser.isShowing());
    }

    /** The older app stored its settings: the archive is unpacked, settings and statistics taken over, the older app told to quit. */
    @Test
    public void migrationTakesOverTheOlderAppsSettings() throws Exception {
        if (AppHolder.instance == null) {
            new AppHolder(RuntimeEnvironment.getApplication());
        }
        if (AppPrefs.prefs == null) {
            AppPrefs.setPrefs(context.getSharedPreferences("test", 0));
        }
        AppComponent component = AppComponent.getInstance();
        IntentFilter filter = new IntentFilter("ACTION_STORE_SETTINGS_COMPLETE");
        filter.addAction("ACTION_SELF_KILL_COMPLETE");
        context.registerReceiver(component.notifier, filter);

        File exported = new File(context.getCacheDir(), "old/settings.zip");
        exported.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(exported))) {
            zip.putNextEntry(new ZipEntry("files/settings.dat"));
            zip.write("old settings".getBytes());
            zip.putNextEntry(new ZipEntry("../outside.dat"));
            zip.write("not taken".getBytes());
        }
        HashMap<String, Object> settings = new HashMap<>();
        settings.put("download_path", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "BitTorrent Sync").getPath());
        settings.put("device_name", "Old phone");
        settings.put("port", 4000);
        settings.put("limit", 7L);
        settings.put("use_upnp", true);
        HashMap<String, Object> statistics = new HashMap<>();
        statistics.put("runs", 12);
        Intent stored = new Intent("ACTION_STORE_SETTINGS_COMPLETE")
                .putExtra("PARAM_SETTINGS_STORE_SUCCESS", true)
                .putExtra("PARAM_SETTINGS_PATH", exported.getPath())
                .putExtra("PARAM_SETTINGS", settings)
                .putExtra("PARAM_STATISTICS", statistics);
        context.sendBroadcast(stored);
        shadowOf(Looper.getMainLooper()).idle();

        File data = context.getFilesDir().getParentFile();
        assertTrue(new File(data, "files/settings.dat").exists());
        assertFalse(new File(data.getParentFile(), "outside.dat").exists());
        assertFalse(new File(data, "settings.zip").exists());
        assertEquals(FormatUtils.getDefaultDownloadPath(), AppPrefs.prefs.getString("download_path", null));
        assertEquals("Old phone", AppPrefs.prefs.getString("device_name", null));
        assertEquals(4000, AppPrefs.prefs.getInt("port", 0));
        assertEquals(7L, AppPrefs.prefs.getLong("limit", 0));
        assertTrue(AppPrefs.prefs.getBoolean("use_upnp", false));
        assertEquals(12, context.getSharedPreferences("SyncStatistics", 0).getInt("runs", 0));
        Intent quit = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "ACTION_SELF_KILL".equals(i.getAction())).findFirst().get();
        assertEquals("com.bittorrent.sync", quit.getPackage());

        context.sendBroadcast(new Intent("ACTION_SELF_KILL_COMPLETE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPrefs.prefs.getBoolean("was_migration", false));
        assertFalse(exported.exists());
        assertFalse(exported.getParentFile().exists());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("ACTION_SELF_KILL_COMPLETE")).isEmpty());
    }
}
