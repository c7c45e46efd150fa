/*
 * Application base class that loads the native sync library when the class is first initialized,
 * then runs a one-time startup sequence from onCreate. onCreate publishes this instance through
 * AppHolder before calling initialize, which reads AppHolder.holder.context, so that order must
 * hold. initialize sets up shared static state: the activity lifecycle tracker, the "preferences"
 * store behind AppPrefs, file paths and formatting values, version and statistics records, an
 * optional settings import from a zip archive, observers, monitors and broadcast receivers. The
 * memory callbacks shrink the shared LruCache held by CacheManager and post event 93 to Analytics.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.ralvovio.sync.SyncApplication;
import com.ralvovio.sync.ui.common.ShareFolderBanner;
import com.ralvovio.syncbase.SyncService;
import com.ralvovio.syncbase.utils.LocationHelper;
import com.ralvovio.synccore.uSyncLib;
import com.ralvovio.synclib.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class BaseApplication extends Application {
    public static final String TAG = "RSync_".concat("BaseApplication");

    /**
     * Set to true before any other startup work, so a second call to initialize returns at once
     * even if the first call threw part way through.
     */
    public boolean initialized;

    static {
        // Throwable is caught because a failed native load raises an Error such as
        // UnsatisfiedLinkError; startup goes on, and uSyncLib.libraryLoaded records whether the
        // library is available.
        try {
            System.loadLibrary("rslsync");
            uSyncLib.libraryLoaded = true;
        } catch (Throwable e) {
            Logger.error(TAG, "Error while loading sync core library: ", e);
            uSyncLib.libraryLoaded = false;
        }
    }

    public final void initialize() {
        if (initialized)
            return;
        initialized = true;

        // The cast requires the concrete application class to be SyncApplication; any other
        // subclass fails here with ClassCastException, after initialized is already true.
        SyncApplication app = (SyncApplication) this;

        // Register the activity lifecycle tracker once
        if (ActivityTracker.instance == null) {
            // A new tracker starts in the background, paused state, and its listener list is
            // copy-on-write so listeners can be added while callbacks iterate it.
            ActivityTracker ahcb = new ActivityTracker();
            ahcb.inForeground = false;
            ahcb.paused = true;
            ahcb.handler = new Handler();
            ahcb.listeners = new CopyOnWriteArrayList<>();
            ActivityTracker.instance = ahcb;
            app.registerActivityLifecycleCallbacks(ahcb);
        }

        // Added on every initialize run, which the guard above limits to once per application
        // object.
        ActivityTracker.instance.listeners.add(new AppStateListener());

        Context ctx = app.getApplicationContext();

        try {
            String filesPath = FormatUtils.filesPath;
            Object drawable = ctx.getResources()
                    .getDrawable(R.drawable.ic_stub, null);
        } catch (Resources.NotFoundException e) {
            // static reads keep the fallback classes initialized
            FallbackHandler handler = ResourceFallback.handler;
            int mode = ResourceConfig.mode;
        } catch (Exception e) {
            // ignored
        }

        // Binds AppPrefs to the private "preferences" file (mode 0) and its change listener; later
        // steps read AppPrefs.prefs, so this must run before them.
        AppPrefs.context = app.getApplicationContext();
        AppPrefs.setPrefs(AppPrefs.context.getSharedPreferences("preferences", 0));
        AppPrefs.prefs.registerOnSharedPreferenceChangeListener(AppPrefs.changeListener);
        UserRegistry.getInstance().load();
        String locationTag = LocationHelper.logTag;

        AccessRepository.init(app);
        ((AppContainer) AppContainer.instance.get()).start();

        uSyncLib.onApplicationInitialized();

        // The previous default handler is saved before CrashHandler replaces it, so it stays
        // reachable after the swap.
        SyncApplication.uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        AppPrefs.context = app.getApplicationContext();
        AppPrefs.setPrefs(AppPrefs.context.getSharedPreferences("preferences", 0));
        AppPrefs.prefs.registerOnSharedPreferenceChangeListener(AppPrefs.changeListener);

        Context appContext = app.getApplicationContext();
        FormatUtils.context = appContext;
        File filesDir = appContext.getFilesDir();
        // The path always ends with "/" so later code can append names directly, as with ".sync/"
        // below; a fixed directory is used when getFilesDir returns null.
        FormatUtils.filesPath = StringOps.concat(filesDir == null ? "/sdcard/data/data/rsync" : filesDir.getPath(), "/");
        new File(FormatUtils.filesPath).mkdirs();
        FormatUtils.sizeUnits = new String[]{"B", "KB", "MB", "GB", "TB"};
        FormatUtils.density = appContext.getResources().getDisplayMetrics().density;
        Locale locale = Locale.US;
        FormatUtils.documentUriPrefix = StringJoin.concat("content://", appContext.getPackageName(), ".documents/document/");
        {
            // Core logging is on by default when the key has never been written.
            Logger.debugCoreLogs = AppPrefs.prefs.getBoolean("debug_core_logs", true);
            if (Logger.debugCoreLogs) {
                SimpleDateFormat dateFormat = LogFileWriter.dateFormat;
                CoreLogging.instance.enable();
            } else {
                SimpleDateFormat dateFormat = LogFileWriter.dateFormat;
                CoreLogging.instance.disable();
            }
        }

        app.getApplicationContext();
        Logger.debug(SyncApplication.TAG, "[Init] " + app.getApplicationContext().hashCode());

        AppVersionInfo.context = app.getApplicationContext();
        SharedPreferences backupSettings = AppVersionInfo.context.getSharedPreferences("backup", Context.MODE_PRIVATE);
        // The version stored by the previous run is read before being overwritten with the current
        // one, so AppVersionInfo.version holds the prior value.
        AppVersionInfo.version = backupSettings.getString("version", null);
        String currentVersion = AppPrefs.getVersion();

        // commit writes synchronously, so the new version is stored before the import below reads
        // the same "backup" file.
        SharedPreferences.Editor editor = backupSettings.edit();
        editor.putString("version", currentVersion);
        editor.commit();

        EventTracker tracker = Analytics2.tracker;
        Analytics.getInstance().addObserver(Analytics2.eventListener, 15, 49, 23);

        SharedPreferences statistics = ((Context) AppHolder.holder.context).getSharedPreferences("SyncStatistics", 0);
        boolean sendStatistics;
        // No stored user id means a first run: a 64-bit SecureRandom value is stored in base 32
        // (at most 13 digits) and statistics start on; on later runs the stored flag is used,
        // defaulting to off.
        if (statistics.getString("user_id_new", null) == null) {
            SharedPreferences.Editor statisticsEditor = statistics.edit().putBoolean("send_statistic", true);
            SecureRandom random = new SecureRandom();
            statisticsEditor.putString("user_id_new", new BigInteger(64, random).toString(32)).apply();
            sendStatistics = true;
        } else {
            sendStatistics = statistics.getBoolean("send_statistic", false);
        }
        Analytics2.enabled = sendStatistics;
        app.getApplicationContext();

        // A zero license leaves cc_code untouched; otherwise bits 2, 8 and 16 are cleared when any
        // of them is set, since ~0x1a masks exactly those bits. Example: cc_code 31 (0x1f) becomes
        // 31 & ~26 = 5.
        if (Analytics2.getLicense() == 0) {
            new Random();
        } else {
            long ccCode = AppPrefs.prefs.getLong("cc_code", 0L);
            if ((ccCode & 8L) == 8L || (ccCode & 0x10L) == 16L || (ccCode & 2L) == 2L) {
                AppPrefs.putLong(ccCode & ~0x1aL, "cc_code");
            }
        }

        AppVersionInfo.update();

        Logger.debug("SyncBackupManager", "importSettings");
        SharedPreferences importSettings = AppVersionInfo.context.getSharedPreferences("backup", 0);
        String importPath = importSettings.getString("importPath", null);
        // The key is removed and committed before extraction, so an import that fails or crashes
        // is not tried again on the next start.
        if (importPath != null) {
            SharedPreferences.Editor importEditor = importSettings.edit();
            importEditor.remove("importPath");
            importEditor.commit();
            // The archive is looked for at importPath followed by a separator and "/btsync.zip";
            // nothing is imported when it does not exist.
            File zipFile = new File(StringJoin.build(StringOps.builder(importPath), File.separator, "/btsync.zip"));
            if (zipFile.exists()) {
                String syncPath = StringJoin.build(new StringBuilder(), FormatUtils.filesPath, ".sync/");
                File syncDir = new File(syncPath);
                syncDir.delete();
                // mkdirs makes sure the .sync folder under the files path exists, so
                // FileOutputStream can create entry files in it.
                syncDir.mkdirs();
                ZipInputStream stream = null;
                try {
                    stream = new ZipInputStream(new FileInputStream(zipFile));
                    ZipEntry entry;
                    while ((entry = stream.getNextEntry()) != null) {
                        // The "version" entry is not extracted; its first read, at most 1024
                        // bytes, becomes AppVersionInfo.version.
                        if (!entry.getName().equals("version")) {
                            byte[] buffer = new byte[1024];
                            String target = syncPath + entry.getName();
                            // entries must stay inside the sync folder
                            if (!new File(target).getCanonicalPath().startsWith(syncDir.getCanonicalPath() + File.separator)) {
                                continue;
                            }
                            FileOutputStream out = new FileOutputStream(target);
                            int read;
                            // Copies the current entry in 1024-byte chunks; ZipInputStream.read
                            // returns -1 at the end of each entry, which ends this loop.
                            while ((read = stream.read(buffer)) > 0) {
                                out.write(buffer, 0, read);
                            }
                            out.flush();
                            out.close();
                            continue;
                        }
                        byte[] buffer = new byte[1024];
                        int read = stream.read(buffer);
                        AppVersionInfo.version = new String(buffer, 0, read);
                        AppVersionInfo.update();
                    }
                } catch (IOException e) {
                    // unreadable archive: import is skipped
                } finally {
                    // The stream is closed in finally, whether extraction finished or stopped on
                    // an IOException.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        try {
            // If detect throws, SyncApplication.isInitialized keeps its previous value.
            SyncApplication.isInitialized = ScreenUtils.detect();
        } catch (Exception e) {
            // ignored
        }

        // Zero means no installation time was stored yet; the current time is then saved once and
        // reused on later starts.
        SyncApplication.startTime = AppPrefs.prefs.getLong("installation_time", 0L);
        if (SyncApplication.startTime == 0) {
            SyncApplication.startTime = System.currentTimeMillis();
            AppPrefs.putLong(SyncApplication.startTime, "installation_time");
        }

        UserRegistry.getInstance().load();

        Iterator iterator = UserRegistry.getInstance().users.iterator();
        while (iterator.hasNext() && !((UserEntry) iterator.next()).active) {
        }

        // Double-checked locking on the class creates the notifier once; it is registered with
        // Analytics for event 10 before it is stored in the static field.
        if (MainThreadNotifier.instance == null) {
            synchronized (MainThreadNotifier.class) {
                if (MainThreadNotifier.instance == null) {
                    MainThreadNotifier instance = new MainThreadNotifier();
                    instance.runner = new DeferredActionRunner(instance, 11);
                    instance.handler = new Handler(Looper.getMainLooper());
                    Analytics.getInstance().addObserver(instance, 10);
                    MainThreadNotifier.instance = instance;
                }
            }
        }
        MainThreadNotifier notifier = MainThreadNotifier.instance;
        String serviceTag = SyncService.TAG;
        // SyncService also observes event 10, and updateServiceState runs only after that observer
        // is in place.
        Analytics.getInstance().addObserver(SyncService.observer, 10);
        SyncService.updateServiceState();

        Analytics2.init();
        StatsReporter.getInstance();
        CoreStartup.init();
        UiStartup.init();

        String filesPath = FormatUtils.filesPath;
        Context holderContext = (Context) AppHolder.holder.context;
        int identifier = holderContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Uses the platform's status_bar_height dimension when that resource exists, otherwise 25
        // dp converted to pixels by FormatUtils.dp.
        ChangeListener.statusBarHeight = identifier != 0
                ? holderContext.getResources().getDimensionPixelSize(identifier)
                : FormatUtils.dp(25);
        int cc = Analytics2.getLicense();
        int bannerHeight = ShareFolderBanner.bannerHeight;

        // With a zero license the banner flag is reset to false on each start, so the share banner
        // counts as not yet shown.
        if (cc == 0)
            AppPrefs.putBoolean("share_banner_has_showed", false);
        AppPrefs.prefs.getBoolean("share_banner_has_showed", true);

        ShareFolderBanner.folderId = AppPrefs.prefs.getLong("share_banner_folder_id", 0L);
        {
            ConnectionMonitor.instance.start();
            StorageMonitor.instance.start();
            ((SyncWorkRequest) SyncWorkRequest.JOB_QUEUE.get()).start();
            BatteryMonitor.instance.start();
            ((MediaScanNotifier) MediaScanNotifier.queue.get()).start();

            Context context = app.getApplicationContext();

            // Both receivers are registered on the application context, so they are tied to the
            // process rather than to any activity.
            BroadcastRegistrar.registerReceiverSafe(context, new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_REBOOT);
            filter.addAction(Intent.ACTION_SHUTDOWN);
            BroadcastRegistrar.registerReceiverSafe(context, new ShutdownReceiver(), filter);
        }
    }

    @Override
    public final void onCreate() {
        Logger.info(TAG, "initialized v=" + Patterns.getVersionName(2, this, true));
        super.onCreate();

        // Must come before initialize, which reads AppHolder.holder.context for the statistics
        // preferences and the status bar height.
        AppHolder.holder = new AppHolder(this);

        AppHolder.initialized = true;

        initialize();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Empties the whole shared cache, then reports event 93 just as onTrimMemory does.
        CacheManager.getInstance().cache.evictAll();
        Analytics.getInstance().postEvent(93);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LruCache cache = CacheManager.getInstance().cache;
        // Level 40 (TRIM_MEMORY_BACKGROUND) and higher empty the cache; levels above 20 and below
        // 40 trim it to half its maximum, e.g. a max size of 1000 trims contents to size 500;
        // level 20 and lower only post the event.
        if (level >= 40) {
            cache.evictAll();
        } else if (level > 20) {
            cache.trimToSize((int) (cache.maxSize() * 0.5f));
        }
        Analytics.getInstance().postEvent(93);
    }
}
