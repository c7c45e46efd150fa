/*
 * Collects app usage analytics. init prepares per-event flags and change listeners, loads the
 * stored engagement value, bumps the persisted run counter, sets up the analytics client with
 * foreground tracking and opt-out, registers super properties and re-evaluates the review-prompt
 * rules. Each log method builds a JSONObject of properties and passes it to logEvent2, which
 * merges in the super properties kept on logger and enqueues the event on the client. The static
 * logger doubles as the initialized flag, and logging and property methods do nothing while it is
 * null. logNavigation and logAppOpen call init themselves, and init, getRunNumber and
 * setUserProperty need AppHolder.instance set first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;
import com.ralvovio.syncbase.utils.IPUtils;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.FolderAccessType;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.TransferJob;

import java.beans.PropertyChangeSupport;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.internal.Intrinsics;

public abstract class Analytics2 {
    /**
     * Set by init. isInitialized reports whether it is null, and its properties object holds the
     * super properties merged into every event.
     */
    public static AmplitudeTracker logger;
    /**
     * Run count for this process, one more than the stored "srn" value that init reads.
     */
    public static int runNumber = 0;
    /**
     * Reported as "Way" by logNavigation, and stays "Direct" unless other code assigns it.
     */
    public static String sourceWay = "Direct";
    /**
     * Copied into the tracker during init; while it is false the client is told to opt out.
     */
    public static boolean enabled = false;
    public static final ExecutorHolder queue = new ExecutorHolder(5);
    /**
     * Serves as the source object of changeSupport.
     */
    public static final Object lock = new Object();
    public static final AnalyticsListener accessListener = new AnalyticsListener(2);
    public static final AnalyticsListener backupListener = new AnalyticsListener(3);
    public static final AnalyticsListener openListener = new AnalyticsListener(4);
    public static final AnalyticsListener shareListener = new AnalyticsListener(5);
    public static final AnalyticsListener addListener = new AnalyticsListener(0);
    public static final AnalyticsListener controlListener = new AnalyticsListener(1);
    /**
     * Per-event-name flags: all false after init and set to true by enableEvent. The table is null
     * until init runs.
     */
    public static Hashtable eventFlags;
    /**
     * Engagement score loaded from preferences in init and updated by logTransferDetails.
     */
    public static UserEngagement engagement;
    /**
     * Fires the named property changes to the listeners registered in init; it is null before
     * init.
     */
    public static PropertyChangeSupport changeSupport;

    static {
        "RSync_".concat("SyncStatistic");
    }

    /**
     * Reads the persisted run counter without changing it. init is what increments it, so after
     * init this equals runNumber. The "SyncStatistics" file is opened in mode 0 (private).
     */
    public static int getRunNumber() {
        AppHolder holder = AppHolder.instance;
        if (holder == null) {
            // The Kotlin helper throws UninitializedPropertyAccessException, so the throw null
            // after it is never reached. The app holder must be set before any of these calls.
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        SharedPreferences preferences = ((Context) holder.context).getSharedPreferences("SyncStatistics", 0);
        return preferences.getInt("srn", 0);
    }
    /**
     * Each call rebuilds the flags, listeners, engagement and tracker and increments the stored
     * counter again. Foreground tracking is added only if it is not already on.
     */
    public static void init() {
        Hashtable hashtable = new Hashtable();
        eventFlags = hashtable;
        // Every tracked event starts disabled until enableEvent sets its flag.
        hashtable.put("Backup", false);
        eventFlags.put("Access", false);
        eventFlags.put("Open", false);
        eventFlags.put("Add", false);
        eventFlags.put("Share", false);
        eventFlags.put("Control", false);
        // The lock object is the event source seen by listeners, and each listener receives only
        // the property name it was registered under.
        changeSupport = new PropertyChangeSupport(lock);
        changeSupport.addPropertyChangeListener("Access", accessListener);
        changeSupport.addPropertyChangeListener("Backup", backupListener);
        changeSupport.addPropertyChangeListener("Open", openListener);
        changeSupport.addPropertyChangeListener("Add", addListener);
        changeSupport.addPropertyChangeListener("Share", shareListener);
        changeSupport.addPropertyChangeListener("Control", controlListener);
        UserEngagement userEngagement = new UserEngagement(2);
        // Zero is the fallback if the stored value cannot be read.
        userEngagement.value = 0L;
        AppHolder holder = AppHolder.instance;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        SharedPreferences preferences = ((Context) holder.context).getSharedPreferences("SyncStatistics", 0);
        try {
            // A stored value of another type makes getLong throw ClassCastException, which the
            // empty catch absorbs.
            userEngagement.value = preferences.getLong("user_engagement", 0);
        } catch (Exception e) {
            // an unreadable stored value leaves the engagement at zero
        }
        engagement = userEngagement;
        holder = AppHolder.instance;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        SharedPreferences preferences2 = ((Context) holder.context).getSharedPreferences("SyncStatistics", 0);
        // Example: a stored srn of 4 is written back as 5 and runNumber becomes 5; on a first
        // launch 0 becomes 1. apply() writes asynchronously, so the rest of init uses the
        // in-memory runNumber.
        int i = preferences2.getInt("srn", 0);
        preferences2.edit().putInt("srn", i + 1).apply();
        runNumber = i + 1;
        String apiKey = "YOUR_AMPLITUDE_API_KEY";
        AmplitudeTracker amplitudeTracker = new AmplitudeTracker();
        amplitudeTracker.enabled = true;
        amplitudeTracker.properties = new JSONObject();
        // The tracker ends up enabled only if the static enabled field was true, and this value
        // later decides opt-out.
        amplitudeTracker.enabled = enabled;
        logger = amplitudeTracker;
        AnalyticsClient client = AnalyticsRegistry.getClient();
        holder = AppHolder.instance;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        Context context = (Context) holder.context;
        // The shared client is initialized under its own monitor. With a null context or a blank
        // key it only logs an error and enqueues nothing.
        synchronized (client) {
            if (context == null) {
                AnalyticsClient.logger.getClass();
                Log.e("com.amplitude.api.AmplitudeClient", "Argument context cannot be null in initialize()");
            } else if (JsonUtils.isBlank(apiKey)) {
                AnalyticsClient.logger.getClass();
                Log.e("com.amplitude.api.AmplitudeClient", "Argument apiKey cannot be null or blank in initialize()");
            } else {
                // The application context is stored rather than the passed context, so the client
                // does not hold on to a shorter-lived one.
                client.appContext = context.getApplicationContext();
                client.apiKey = apiKey;
                client.deviceInfo = AnalyticsClient.readDeviceInfo(client.appContext, client.deviceIdSource);
                client.enqueue(new InitializeTask(client, context, client));
            }
        }
        holder = AppHolder.instance;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        Application application = holder.application;
        // Guarded by the foregroundTracking flag, so repeated init calls register the lifecycle
        // callbacks only once.
        if (!client.foregroundTracking && client.checkAllowed("enableForegroundTracking()")) {
            ForegroundTracker foregroundTracker = new ForegroundTracker();
            foregroundTracker.client = client;
            client.foregroundTracking = true;
            application.registerActivityLifecycleCallbacks(foregroundTracker);
        }
        AnalyticsClient client2 = AnalyticsRegistry.getClient();
        // Example: with enabled left false, optOut is true and the client is asked to stop
        // sending.
        boolean optOut = !amplitudeTracker.enabled;
        if (client2.checkAllowed("setOptOut()")) {
            client2.enqueue(new OptOutAction(client2, client2, optOut));
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // Starting values for the account-state super properties; "Devices" starts at 1.
            jSONObject.put("Folders", 0);
            jSONObject.put("Folders.Disconnected", 0);
            jSONObject.put("Backups", 0);
            jSONObject.put("Devices", 1);
            holder = AppHolder.instance;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            String connection;
            // "Offline" when no network is up; otherwise "Mobile" if mobile data carries the
            // connection, else "WiFi".
            if (!IPUtils.networkIsConnected((Context) holder.context)) {
                connection = "Offline";
            } else {
                holder = AppHolder.instance;
                if (holder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
                connection = IPUtils.mobileIsConnected((Context) holder.context) ? "Mobile" : "WiFi";
            }
            jSONObject.put("Connection", connection);
            jSONObject.put("Pro", false);
            // Replaced a few lines later by the real runNumber, because addSuperProperties
            // overwrites keys that already exist.
            jSONObject.put("Run Number", 1);
            // logger is already set at this point, so the engagement's own text is used. The zero
            // string only covers a call made before the tracker exists.
            jSONObject.put("User Eng Type", isInitialized() ? engagement.toString() : "0000000000000000");
            jSONObject.put("Settings.MobileUsage", SettingsStore.isCellularDataAllowed());
            jSONObject.put("Settings.UseNotification", SettingsStore.prefs.getBoolean("showNotifications", true));
            jSONObject.put("Settings.AdvancedMode", !SettingsStore.isSimpleMode());
            jSONObject.put("Flags.HasActiveTransfer", false);
            jSONObject.put("Flags.Engaged", false);
            jSONObject.put("Flags.Linked", false);
        } catch (Exception e2) {
            ErrorReporter.report(e2);
        }
        // Exceptions above are reported, and whatever keys were put before the failure are still
        // registered.
        addSuperProperties(jSONObject);
        int currentRun = runNumber;
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put("Run Number", currentRun);
        } catch (Exception e3) {
            ErrorReporter.report(e3);
        }
        addSuperProperties(jSONObject2);
        try {
            JSONObject jSONObject3 = new JSONObject();
            holder = AppHolder.instance;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            Context context3 = (Context) holder.context;
            String tag = FingerprintFormatter.TAG;
            String installerPackageName = context3.getPackageManager().getInstallerPackageName(context3.getPackageName());
            // getInstallerPackageName returns null when no installer is recorded, for example for
            // a sideloaded APK, and that case is reported as "Manual".
            if (installerPackageName == null) {
                installerPackageName = "Manual";
            }
            jSONObject3.put("Installer", installerPackageName);
            // A failure here only drops the Installer property, and the rest of init continues.
            addSuperProperties(jSONObject3);
        } catch (Exception e4) {
            // the installer property is optional
        }
        AppSettings appSettingsDAO = AppSettings.getInstance();
        // The review rules are evaluated only until the user has rated.
        if (!appSettingsDAO.hasRated) {
            appSettingsDAO.engaged = isInitialized() ? engagement.isEngaged() : false;
            appSettingsDAO.runNumber = getRunNumber();
            boolean wasReady = SettingsStore.prefs.getBoolean("last_ready", false);
            int oldState = appSettingsDAO.state;
            Object[] args = new Object[1];
            args[0] = Integer.toBinaryString(oldState);
            AppLogger.logDebug(AppSettings.TAG, "old state - %s", args);
            long timeInMillis = System.currentTimeMillis();
            int requiredBits = 0;
            // Each rule owns one bit in state: a satisfied rule sets its bit, an unsatisfied one
            // clears it, and requiredBits collects every rule's bit. Example: rules with bits 0b01
            // and 0b10 and state 0b01, with only the second now satisfied, give state 0b10 and
            // requiredBits 0b11.
            for (ReviewRule reviewRule : appSettingsDAO.reviewWatchers) {
                int ruleBit = reviewRule.bit;
                requiredBits |= ruleBit;
                boolean satisfied = reviewRule.isSatisfied(timeInMillis);
                int bit = reviewRule.bit;
                if (satisfied && (appSettingsDAO.state & bit) != bit) {
                    // changeStateWay keeps the way of the last rule in this pass that newly set
                    // its bit.
                    appSettingsDAO.changeStateWay = reviewRule.way;
                    appSettingsDAO.state |= bit;
                }
                if (!satisfied) {
                    int state = appSettingsDAO.state;
                    if ((bit & state) == bit) {
                        appSettingsDAO.state = (~bit) & state;
                    }
                }
                AppLogger.logDebug(AppSettings.TAG, "check rule %s - %b . new state - %s", new Object[]{Integer.toBinaryString(bit), Boolean.valueOf(satisfied), Integer.toBinaryString(appSettingsDAO.state)});
            }
            // Ready only when every rule's bit is set. Example: state 0b11 with requiredBits 0b11
            // is ready. With no rules, requiredBits is 0, so ready is true.
            appSettingsDAO.ready = (appSettingsDAO.state & requiredBits) == requiredBits;
            // State and readiness are persisted so that the next run can compare against
            // "last_ready".
            SettingsStore.putInt(appSettingsDAO.state, "reviews_state");
            Object[] args2 = {Integer.toBinaryString(appSettingsDAO.state), Integer.toBinaryString(Math.abs(oldState - appSettingsDAO.state))};
            AppLogger.logDebug(AppSettings.TAG, "new state - %s. difference with old - %s", args2);
            SettingsStore.putBoolean("last_ready", appSettingsDAO.ready);
            // The Activate event fires only on the transition from not ready to ready, not on
            // every run while ready.
            if (!wasReady && appSettingsDAO.ready) {
                logReviewEvent(1, appSettingsDAO.shownCount, appSettingsDAO.reviewsCc, appSettingsDAO.changeStateWay);
                AppLogger.logDebug(AppSettings.TAG, "activate - changeStateWay = %s shownCount = %d cc = %d", new Object[]{appSettingsDAO.changeStateWay, Integer.valueOf(appSettingsDAO.shownCount), Integer.valueOf(appSettingsDAO.reviewsCc)});
            }
            if (appSettingsDAO.ready) {
                AppLogger.logInfo(AppSettings.TAG, "waiting for user action to show dialog...");
            } else {
                AppLogger.logInfo(AppSettings.TAG, "not ready to show dialog. return.");
            }
        }
    }

    /**
     * True once init has created the tracker; nothing in this class sets logger back to null.
     */
    public static boolean isInitialized() {
        return logger != null;
    }

    /**
     * Copies each key into the tracker's super properties, replacing an existing value under the
     * same name, and does nothing before init. An empty object makes names() return null, and the
     * resulting exception is caught and printed.
     */
    public static void addSuperProperties(JSONObject jSONObject) {
        if (logger != null) {
            try {
                JSONArray jSONArrayNames = jSONObject.names();
                for (int i = 0; i < jSONArrayNames.length(); i++) {
                    String string = jSONArrayNames.getString(i);
                    logger.properties.put(string, jSONObject.get(string));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one user property, with value obj under name str, as an identify event; skipped before
     * init.
     */
    public static void setUserProperty(Object obj, String str) {
        if (logger != null) {
            AppHolder holder = AppHolder.instance;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            InstanceID.getInstance((Context) holder.context).getId();
            JSONObject jSONObject = new JSONObject();
            try {
                // In org.json a null value removes the key instead of storing it, leaving the
                // object empty so nothing is sent.
                jSONObject.put(str, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsClient client = AnalyticsRegistry.getClient();
            // Each stage (raw, sanitized, collected) stops silently if it ends up with no keys.
            if (jSONObject.length() != 0) {
                if (client.checkAllowed("setUserProperties")) {
                    JSONObject sanitized = AnalyticsClient.sanitizeProperties(jSONObject);
                    if (sanitized.length() != 0) {
                        SettingsField identify = new SettingsField(5, false);
                        identify.json = new JSONObject();
                        identify.keys = new HashSet();
                        Iterator<String> keys = sanitized.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            try {
                                // A property that fails to convert is logged and skipped, and the
                                // remaining keys are still collected.
                                identify.addProperty(sanitized.get(next), next);
                            } catch (JSONException e2) {
                                String string = e2.toString();
                                AnalyticsClient.logger.getClass();
                                Log.e("com.amplitude.api.AmplitudeClient", string);
                            }
                        }
                        JSONObject jSONObject2 = (JSONObject) identify.json;
                        if (jSONObject2.length() != 0) {
                            if (client.checkAllowed("identify()")) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Enqueued as a "$identify" event stamped with the current time.
                                client.enqueue(new DelayedNotifyTask(client, "$identify", null, JsonUtils.sanitizeJson(jSONObject2), null, currentTimeMillis));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a "Review.<action>" event. Codes 1 to 6 map to Activate, Deactivate, Show, Cancel,
     * Rate and Feedback, and any other code reaches throw null and raises a NullPointerException.
     * Example: init passes 1, giving "Review.Activate".
     */
    public static void logReviewEvent(int action, int number, int activateCc, String way) {
        String category = "Review";
        String actionName;
        switch(action) {
            case 1:
                actionName = "Activate";
                break;
            case 2:
                actionName = "Deactivate";
                break;
            case 3:
                actionName = "Show";
                break;
            case 4:
                actionName = "Cancel";
                break;
            case 5:
                actionName = "Rate";
                break;
            case 6:
                actionName = "Feedback";
                break;
            default:
                throw null;
        }

        String eventName = category + "." + actionName;
        JSONObject properties = new JSONObject();

        try {
            properties.put("Way", way);
            // put with a null value removes the key, so "Type" is absent from the sent properties.
            properties.put("Type", (Object)null);
            properties.put("Activate CC", activateCc);
            properties.put("Number", number);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        logEvent2(properties, eventName);
    }

    /**
     * Builds a "Devices.Link" (action 1) or "Devices.Cancel" (action 2) event carrying only the
     * way; other codes raise a NullPointerException.
     */
    public static void logDeviceEvent(int action, String way) {
        String actionName;
        switch(action) {
            case 1:
                actionName = "Link";
                break;
            case 2:
                actionName = "Cancel";
                break;
            default:
                throw null;
        }

        String eventName = "Devices" + "." + actionName;
        JSONObject properties = new JSONObject();

        try {
            properties.put("Way", way);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        logEvent2(properties, eventName);
    }

    /**
     * Logs a "File.Add" event for the entry, because the switch constant 1 selects "Add".
     */
    public static void logFileAdded(FileEntry entry) {
        String name = entry.name;
        // "Add" is fired only when Helpers.ordinal(1) returns 0 and only after init has created
        // changeSupport.
        if (Helpers.ordinal(1) == 0) {
            PropertyChangeSupport support = changeSupport;
            if (support != null) {
                support.firePropertyChange("Add", (Object)null, (Object)null);
            }
        }

        String actionName;
        switch(1) {
            case 1:
                actionName = "Add";
                break;
            case 2:
                actionName = "Download";
                break;
            case 3:
                actionName = "Open";
                break;
            case 4:
                actionName = "Delete";
                break;
            case 5:
                actionName = "Cancel";
                break;
            case 6:
                actionName = "Share";
                break;
            default:
                throw null;
        }

        String eventName = "File" + "." + actionName;
        JSONObject properties = new JSONObject();

        String extension = "None";
        try {
            // The extension stays "None" if it cannot be read from the name.
            extension = ResourceStrings.getExtension(name);
        } catch (Exception e) {
            // keep "None" when the extension cannot be read
        }

        try {
            properties.put("Extension", extension);
            FileCategory category = FileCategory.fromFileName(name);
            // Unrecognized kinds are reported as "Other"; otherwise the category's enum name is
            // used.
            properties.put("Type", category == FileCategory.Unknown ? "Other" : category.name());
            // The byte size is passed through SizeFormatter.format before sending.
            properties.put("Size", SizeFormatter.format(entry.size));
            properties.put("Bulk", false);
            properties.put("Way", "Extension");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        logEvent2(properties, eventName);
    }

    /**
     * Shortcut for kind-based logging with backup false, no path and both flags false.
     */
    public static void logTransfer(BaseTransfer transfer, int kind, String way) {
        logTransferDetails(transfer, kind, way, false, (String)null, false, false);
    }

    /**
     * Kind 1 builds a creation event from the backup, path, force and custom arguments, and every
     * other kind describes the given transfer itself. Event names come from
     * Fail.transferEventName(kind), and nothing is logged before init.
     */
    public static void logTransferDetails(BaseTransfer transfer, int kind, String way, boolean backup, String path, boolean force, boolean custom) {
        if (!isInitialized()) {
            return;
        }
        // When Helpers.ordinal(kind) is 0, engagement records one of two fixed codes, picked by
        // the backup flag.
        if (Helpers.ordinal(kind) == 0) {
            if (backup) {
                engagement.record(2304L);
            } else {
                engagement.record(2560L);
            }
        }

        String type = "Backup";
        if (kind == 1) {
            String eventName = Fail.transferEventName(kind);
            JSONObject properties;
            if (backup) {
                properties = new JSONObject();

                try {
                    properties.put("Way", way);
                    properties.put("Kind", SizeFormatter.kindOf(path));
                    properties.put("Type", "Backup");
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            } else {
                properties = new JSONObject();

                try {
                    properties.put("Way", way);
                    properties.put("Force", force);
                    String storage;
                    if (path != null && !path.startsWith("content:/")) {
                        storage = "Internal";
                    } else {
                        storage = "SD";
                    }

                    properties.put("Storage", storage);
                    String creation;
                    if (custom) {
                        creation = "Custom";
                    } else {
                        creation = "New";
                    }

                    properties.put("Type", creation);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }

            logEvent2(properties, eventName);
        } else {
            // Failures in the block below are reported, and the event is still sent with the
            // properties put before the failure. A null transfer fails at the first getType call,
            // so only the super properties go out.
            JSONObject properties = new JSONObject();

            try {
                BaseTransfer.TransferType transferType = transfer.getType();
                BaseTransfer.TransferType jobType = BaseTransfer.TransferType.TRANSFER_JOB;
                // A transfer job counts as a share; any other transfer is cast to SyncFolder and
                // counts as a backup or a sync depending on isBackup.
                if (transferType == jobType) {
                    type = "Share";
                } else if (!((SyncFolder)transfer).isBackup()) {
                    type = "Sync";
                }

                properties.put("Type", type);
                if (transfer instanceof TransferJob) {
                    String subtype;
                    // Jobs are "Master" when their job type is FILES_MASTER, else "Slave".
                    if (((TransferJob)transfer).getJobType() == TransferJob.TransferJobType.FILES_MASTER) {
                        subtype = "Master";
                    } else {
                        subtype = "Slave";
                    }

                    properties.put("Subtype", subtype);
                } else if (((SyncFolder)transfer).isBackup()) {
                    properties.put("Subtype", "Archive");
                } else {
                    SyncFolder folder = (SyncFolder)transfer;
                    String subtype;
                    // Managed is checked first, so a managed encrypted folder reports "Managed".
                    if (folder.isManaged()) {
                        subtype = "Managed";
                    } else if (folder.isEncrypted()) {
                        subtype = "Encrypted";
                    } else {
                        subtype = "Unmanaged";
                    }

                    properties.put("Subtype", subtype);
                    properties.put("Selective", folder.getSelective());
                    String access;
                    // Owner is checked first; non-owners are "RW" for READ_WRITE access and "RO"
                    // for any other type.
                    if (folder.isOwner()) {
                        access = "Owner";
                    } else if (folder.getFolderType() == FolderAccessType.READ_WRITE) {
                        access = "RW";
                    } else {
                        access = "RO";
                    }

                    properties.put("Access", access);
                }

                properties.put("Peers", transfer.getAllPeers());
                properties.put("Online peers", transfer.getOnlinePeers());
                properties.put("Way", way);
                BaseTransfer.TransferType currentType = transfer.getType();

                int[] thresholds = SizeFormatter.thresholds;

                // Both branches send the same four values: total and on-disk size through
                // SizeFormatter.format, and file counts bucketed against SizeFormatter.thresholds.
                if (currentType == jobType) {
                    properties.put("Size", SizeFormatter.format(transfer.getSize().getTotalFolderCapacity().getSize()));
                    properties.put("Local Size", SizeFormatter.format(transfer.getSize().getCurrentCapacityOnDisk().getSize()));
                    properties.put("Files", SizeFormatter.bucketFiles(thresholds, (long)transfer.getSize().getTotalFolderCapacity().getFiles()));
                    properties.put("Local Files", SizeFormatter.bucketFiles(thresholds, (long)transfer.getSize().getCurrentCapacityOnDisk().getFiles()));
                } else {
                    BaseTransfer folder = (SyncFolder)transfer;
                    properties.put("Size", SizeFormatter.format(folder.getSize().getTotalFolderCapacity().getSize()));
                    properties.put("Local Size", SizeFormatter.format(folder.getSize().getCurrentCapacityOnDisk().getSize()));
                    properties.put("Files", SizeFormatter.bucketFiles(thresholds, (long)folder.getSize().getTotalFolderCapacity().getFiles()));
                    properties.put("Local Files", SizeFormatter.bucketFiles(thresholds, (long)folder.getSize().getCurrentCapacityOnDisk().getFiles()));
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }

            if (transfer != null) {
                // Status is added only for kinds 3 and 4, and only when a transfer is present.
                if (kind == 4 || kind == 3) {
                    try {
                        properties.put("Status", transfer.getStatus().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            logEvent2(properties, Fail.transferEventName(kind));
        }
    }

    /**
     * Merges the super properties over the event properties, so on a name clash the super value
     * wins, then enqueues the event. Does nothing before init; a null properties object is
     * replaced by an empty one.
     */
    public static void logEvent2(JSONObject jSONObject, String str) {
        AmplitudeTracker amplitudeTracker = logger;
        if (amplitudeTracker != null) {
            AnalyticsClient client = AnalyticsRegistry.getClient();
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            JSONObject superProperties = amplitudeTracker.properties;
            try {
                JSONArray jSONArrayNames = superProperties.names();
                for (int i = 0; i < jSONArrayNames.length(); i++) {
                    String string = jSONArrayNames.getString(i);
                    jSONObject.put(string, superProperties.get(string));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            long currentTimeMillis = System.currentTimeMillis();
            boolean allowed;
            // A blank event name is logged as an error and the event is dropped.
            if (JsonUtils.isBlank(str)) {
                AnalyticsClient.logger.getClass();
                Log.e("com.amplitude.api.AmplitudeClient", "Argument eventType cannot be null or blank in logEvent()");
                allowed = false;
            } else {
                allowed = client.checkAllowed("logEvent()");
            }
            if (allowed) {
                client.enqueue(new DelayedNotifyTask(client, str, JsonUtils.sanitizeJson(jSONObject), null, null, currentTimeMillis));
            }
            // The debug line shows the merged properties, not only the caller's.
            if (DebugFlags.logging) {
                Object[] args = new Object[2];
                args[0] = str;
                args[1] = jSONObject;
                AppLogger.logDebug(AmplitudeTracker.TAG, "[track] %s : %s", args);
            }
        }
    }

    /**
     * Logs kind 1 with backup false and no path. The event carries Way, Force taken from z,
     * Storage "SD" (because the path is null) and Type "New".
     */
    public static void logBackupStart(String str, boolean z) {
        logTransferDetails(null, 1, str, false, (String) null, z, false);
    }

    /**
     * Initializes lazily if needed, then logs the event named by Fail.navigationEventName(1) with
     * the current sourceWay; z marks a resumed rather than a new navigation. A null extensionType
     * leaves "Extension Type" out, since put removes the key on null.
     */
    public static void logNavigation(String target, String extensionType, boolean z) {
        if (logger == null) {
            init();
        }
        String eventName = Fail.navigationEventName(1);
        String way = sourceWay;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("Way", way);
            jSONObject.put("Navigation", z ? "Resume" : "New");
            jSONObject.put("Target", target);
            jSONObject.put("Extension Type", extensionType);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        logEvent2(jSONObject, eventName);
        Fail.navigationEventName(2);
    }

    /**
     * Logs a navigation to "App" with no extension type.
     */
    public static void logAppOpen(boolean z) {
        if (logger == null) {
            init();
        }
        logNavigation("App", null, z);
    }

    /**
     * Marks the named event enabled, and is a no-op until init creates the table. Any name is
     * accepted, including ones init did not set up.
     */
    public static void enableEvent(String str) {
        Hashtable hashtable = eventFlags;
        if (hashtable != null) {
            hashtable.put(str, true);
        }
    }

    // Members BaseApplication reads at the start.

    /** Keeps the super properties in step with the app; BaseApplication registers it for events 15, 49 and 23. */
    public static final EventTracker tracker = new EventTracker();
    /**
     * The same object as tracker, exposed under the callback type.
     */
    public static final EventCallback eventListener = tracker;

    /** Set while StatsReporter sends the user properties. */
    public static volatile boolean sending;

    public static void setSending(boolean value) {
        sending = value;
    }

    /** 1 while the core reports a licence, else 0. */
    public static int getLicense() {
        return uSyncLib.hasLicense() ? 1 : 0;
    }
}
