/*
 * Pushes a snapshot of usage figures to analytics as super and user properties, and queues a
 * report job when certain bus events arrive. getInstance lazily creates the singleton and
 * registers it on EventBus for events 10 and 38; onEvent then adds a ReportJob to CoreWorker when
 * Analytics2 is enabled. updateIdentity stores the identity and, for a non-null one, sets bit 4 in
 * the shared AppStateHolder's refCount. Only when that makes the value 7 while initialized is true
 * does it gather folder, transfer, network, setting and license figures into a JSON object. Every
 * call ends by posting event 15.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Pair;

import com.ralvovio.sync.SyncApplication;
import com.ralvovio.syncbase.utils.IPUtils;
import com.ralvovio.synccore.CoreUtils;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.TransferJob;
import com.ralvovio.synccore.UserIdentityEntry;
import com.ralvovio.synccore.uSyncLib;

import java.io.File;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

public final class StatsReporter implements EventObserver {
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully published instance.
     */
    public static volatile StatsReporter instance;
    /**
     * Last identity given to updateIdentity, null included.
     */
    public UserIdentityEntry identity;

    static {
        CoroutineUtils.makeTag("SyncIdentity");
    }

    public static StatsReporter getInstance() {
        if (StatsReporter.instance == null) {
            synchronized (StatsReporter.class) {
                if (StatsReporter.instance == null) {
                    final StatsReporter reporter = new StatsReporter();
                    // Registered on the bus before being published to instance, so the bus already
                    // holds it by the time other threads can see it.
                    EventBus.getInstance().register(reporter, 10, 38);
                    StatsReporter.instance = reporter;
                }
            }
        }
        return StatsReporter.instance;
    }

    public final void updateIdentity(final UserIdentityEntry identity) {
        this.identity = identity;
        if (identity != null) {
            final AppStateHolder state = AppStateHolder.instance;
            // With no shared holder yet, one is created here, marked initialized and with no
            // readiness bits, so this call's bit 4 alone gives 4 rather than 7.
            if (state == null) {
                if (state == null) {
                    final AppStateHolder created = new AppStateHolder();
                    AppStateHolder.instance = created;
                    created.initialized = true;
                    created.refCount = 0;
                }
                else if (!Analytics2.enabled) {
                    final AppStateHolder existing = AppStateHolder.instance;
                    existing.initialized = true;
                    existing.refCount = 0;
                }
                else {
                    Analytics2.setSending(true);
                }
            }
            final AppStateHolder current = AppStateHolder.instance;
            // Properties are sent only once all three readiness bits are set
            if (current.initialized && (current.refCount |= 4) == 7) {
                final AmplitudeTracker tracker = Analytics2.logger;
                final JSONObject jsonObject = new JSONObject();
                try {
                    // The device count feeds both Devices and the Linked flag, which is true for
                    // more than one device.
                    final int size = ((SyncWorkTask) SyncWorkTask.dispatcher.get()).getDevices().size();
                    int disconnected = 0;
                    int backups = 0;
                    int onSdCard = 0;
                    int folders = 0;
                    int transfers = 0;
                    int files = 0;
                    int expired = 0;
                    final Iterator<SyncFolder> iterator = ((FolderRepository) FolderRepository.holder.get()).getFolders().iterator();
                    while (iterator.hasNext()) {
                        final SyncFolder syncFolder = iterator.next();
                        // Pending folders are left out of every count.
                        if (syncFolder.isPending()) {
                            continue;
                        }
                        if (syncFolder.isRemote()) {
                            ++disconnected;
                        }
                        if (syncFolder.isBackup()) {
                            ++backups;
                        }
                        if (syncFolder.isContentFolder()) {
                            ++onSdCard;
                        }
                        // transfers counts every counted folder here and every job below, so 5
                        // folders and 3 jobs give Transfers = 8 with Transfers.Files = 3.
                        ++folders;
                        ++transfers;
                    }
                    for (final TransferJob transferJob : ((ScheduledTask) ScheduledTask.holder.get()).getJobs()) {
                        ++files;
                        ++transfers;
                        // Every job adds to files, but only jobs in the EXPIRED state add to
                        // expired.
                        if (transferJob.getJobState() != TransferJob.TransferJobState.EXPIRED) {
                            continue;
                        }
                        ++expired;
                    }
                    jsonObject.put("Transfers", transfers);
                    jsonObject.put("Transfers.Folders", folders);
                    jsonObject.put("Transfers.Folders.Disconnected", disconnected);
                    jsonObject.put("Transfers.Backups", backups);
                    // Remote folders are the ones counted as disconnected, so the active count is
                    // all the other counted folders.
                    jsonObject.put("Transfers.Folders.Active", folders - disconnected);
                    jsonObject.put("Transfers.OnSDCard", onSdCard);
                    jsonObject.put("Transfers.Files", files);
                    jsonObject.put("Transfers.Files.Expired", expired);
                    jsonObject.put("Downloads.Files", 0);
                    jsonObject.put("Devices", size);
                    String connectionTypeStr;
                    // Offline when no network is connected, Mobile when a mobile connection is,
                    // and WiFi for any other connected network.
                    if (!IPUtils.networkIsConnected((Context) AppHolder.instance.context)) {
                        connectionTypeStr = "Offline";
                    }
                    else if (IPUtils.mobileIsConnected((Context) AppHolder.instance.context)) {
                        connectionTypeStr = "Mobile";
                    }
                    else {
                        connectionTypeStr = "WiFi";
                    }
                    jsonObject.put("Connection", (Object)connectionTypeStr);
                    getInstance();
                    jsonObject.put("Pro", uSyncLib.hasLicense());
                    jsonObject.put("Run Number", Analytics2.getRunNumber());
                    // When Analytics2 is not initialized, a fixed string of sixteen zeros and the
                    // value 0 are sent for the engagement fields instead.
                    jsonObject.put("User Eng Type", Analytics2.isInitialized() ? Analytics2.engagement.toString() : "0000000000000000");
                    jsonObject.put("Engaged Value", Analytics2.isInitialized() ? Analytics2.engagement.value : 0L);
                    final CoreUtils instance = CoreUtils.INSTANCE;
                    jsonObject.put("License", (Object)instance.getLicenseTypeStr());
                    jsonObject.put("App Code", FormatUtils.getPackageInfo().versionCode);
                    jsonObject.put("Installation Time", (Object)new Date(SyncApplication.startTime));
                    // Whole days since startTime plus one, so the first 24 hours count as day 1
                    // and 36 hours gives 1 + 1 = 2.
                    jsonObject.put("Days In Use", (System.currentTimeMillis() - SyncApplication.startTime) / 86400000L + 1L);
                    jsonObject.put("Settings.MobileUsage", SettingsStore.isCellularDataAllowed());
                    jsonObject.put("Settings.UseNotification", SettingsStore.prefs.getBoolean("showNotifications", true));
                    jsonObject.put("Settings.AdvancedMode", !SettingsStore.isSimpleMode());
                    final String defaultPath = AppPrefs.getDownloadPath();
                    String s;
                    // A path equal to AppDefaults' default path, ignoring case, is Default; a
                    // content:/ URI is SD; anything else is Internal.
                    if (defaultPath.equalsIgnoreCase(AppDefaults.defaultDownloadPath())) {
                        s = "Default";
                    }
                    else if (defaultPath.startsWith("content:/")) {
                        s = "SD";
                    }
                    else {
                        s = "Internal";
                    }
                    jsonObject.put("Settings.DefaultPath", (Object)s);
                    final String defaultFilesPath = AppPrefs.getDefaultDownloadPath();
                    String s2;
                    // Same classification for the files path, where the default is SyncDownloads
                    // under the public Downloads directory.
                    if (defaultFilesPath.equalsIgnoreCase(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SyncDownloads").getPath())) {
                        s2 = "Default";
                    }
                    else if (defaultFilesPath.startsWith("content:/")) {
                        s2 = "SD";
                    }
                    else {
                        s2 = "Internal";
                    }
                    jsonObject.put("Settings.DefaultFilesPath", (Object)s2);
                    // Looks up the proxy for the first value of the current network pair;
                    // Settings.Proxy is true only for a non-null proxy that is visible and has a
                    // nonzero type.
                    final MediaEntry proxy = ProxyRepository.getInstance().getProxy(FormatUtils.readNetwork((Context) AppHolder.instance.context).getFirst().intValue(), true);
                    jsonObject.put("Settings.Proxy", proxy != null && proxy.visible && proxy.type != 0);
                    final Pair<Long, Long> pair = new Pair<Long, Long>(TransferStats.getInstance().download, TransferStats.getInstance().upload);
                    // True when the download and upload totals together exceed zero.
                    final boolean b = pair.first + pair.second > 0L;
                    jsonObject.put("Flags.HasActiveTransfer", b);
                    final boolean engaged = Analytics2.isInitialized() && Analytics2.engagement.isActive();
                    jsonObject.put("Flags.Engaged", engaged);
                    jsonObject.put("Flags.Linked", size > 1);
                    // Reports one fewer than the number of storages StorageManager holds.
                    jsonObject.put("Flags.SD cards", StorageManager.getInstance().storages.size() - 1);
                    getInstance();
                    // The Pro, Engaged, Linked, License and Engaged Value figures are also set as
                    // user properties.
                    Analytics2.setUserProperty(uSyncLib.hasLicense(), "Pro");
                    final boolean engagedProperty = Analytics2.isInitialized() && Analytics2.engagement.isActive();
                    Analytics2.setUserProperty(engagedProperty, "Engaged");
                    Analytics2.setUserProperty(size > 1, "Linked");
                    Analytics2.setUserProperty(instance.getLicenseTypeStr(), "License");
                    Analytics2.setUserProperty(Analytics2.isInitialized() ? Analytics2.engagement.value : 0L, "Engaged Value");
                    jsonObject.put("CC", SettingsStore.prefs.getLong("cc_code", 0L));
                    final String coreDeviceId = instance.getCoreDeviceId();
                    jsonObject.put("Core Device ID", (Object)coreDeviceId);
                    // Attaches the SD-card folder count and the core device id to error reports as
                    // well.
                    ErrorReporter.setKey("Folders.OnSDCard", Integer.toString(onSdCard));
                    ErrorReporter.setKey("Core Device ID", coreDeviceId);
                }
                catch (Exception ex) {
                    // A failure stops filling the object, but the properties already put are still
                    // added below.
                    ErrorReporter.report(ex);
                }
                Analytics2.addSuperProperties(jsonObject);
                Analytics2.setSending(false);
                // Clearing initialized makes later calls skip this block until something sets it
                // again; refCount is left at 7.
                current.initialized = false;
            }
        }
        // Posted on every call, whether or not the identity is null and whether or not the
        // snapshot was sent.
        EventBus.getInstance().post(15);
    }

    @Override
    public final void onEvent(final int event, final Object... args) {
        // Only the two events registered in getInstance act, and only while Analytics2.enabled is
        // true.
        if ((event == 10 || event == 38) && Analytics2.enabled) {
            CoreWorker.INSTANCE.addJob(new ReportJob(this, 2));
        }
    }
}
