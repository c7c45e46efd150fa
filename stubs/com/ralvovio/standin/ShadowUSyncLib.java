/*
 * STAND-IN for the maker's native sync core (the "rslsync" library), which cannot be had here.
 *
 * It is not the real core and does not sync over a network: it is a plain Java core that serves
 * every native method of uSyncLib on the host (Robolectric), registered as a shadow of uSyncLib in
 * src/test/resources/robolectric.properties. It does the work for real, in memory and on real
 * files: folders are kept in a map and listed by getTransfers/getCoreState, goTo and search list
 * the real files under each folder's path, removeNode/moveBranch change them, send-via jobs copy
 * their files to the receiving folder (a folder whose path is a content:// document is created,
 * listed, renamed and emptied through CoreUIBridge, as the native core does), and the callbacks of ServiceCallbacks are called as a core
 * calls them, from its own threads (configLoaded after initialize, which then blocks until
 * terminateAllThreads; nodeChanged for watched nodes, transferRemoved, branchMoved, fileDeleted...).
 * It reaches no peer: speeds are 0, access requests only come from receiveAccessRequest (what a
 * peer's request would deliver), and a folder's peers are the (offline) devices it admitted.
 *
 * Its state belongs to the running Application (one per process on a device, one per test under
 * Robolectric): a new Application starts a new, empty core.
 */
package com.ralvovio.standin;

import com.ralvovio.synccore.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.ralvovio.syncbase.CoreUIBridge;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

@Implements(value = uSyncLib.class, isInAndroidSdk = false)
public class ShadowUSyncLib {

    // error codes of this core; getMessageFromErrorCode tells them
    public static final int OK = 0;
    public static final int ERR_BAD_PATH = 1;
    public static final int ERR_PATH_IN_USE = 2;
    public static final int ERR_BAD_SECRET = 3;
    public static final int ERR_SECRET_IN_USE = 4;
    public static final int ERR_BAD_LINK = 5;
    public static final int ERR_LINK_EXPIRED = 6;
    public static final int ERR_NOT_FOUND = 7;
    public static final int ERR_BAD_VALUE = 8;
    public static final int ERR_NO_IDENTITY = 9;
    public static final int ERR_ALREADY_STARTED = 10;

    private static final String[] ERROR_MESSAGES = {
            "OK",
            "The folder path is empty or cannot be created",
            "This folder is already synced",
            "The key is not valid",
            "A folder with this key is already synced",
            "The link is not valid",
            "The link has expired",
            "No such folder or transfer",
            "The value is not valid",
            "No identity is set",
            "The core is already running",
    };

    /** The host of the app's links (its manifest's VIEW filter and its link parser take it). */
    static final String LINK_BASE = "https://link.share.example/";
    private static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final long DAY = 24 * 3600;

    // power-user preferences: name, type code (0 STR, 1 INT, 3 BOOL, 6 INT64), default value
    private static final String[][] PREFERENCES = {
            {"disk_low_priority", "3", "true"},
            {"folder_rescan_interval", "1", "600"},
            {"lan_encrypt_data", "3", "true"},
            {"log_size", "1", "10"},
            {"max_file_size_for_versioning", "1", "1000"},
            {"rate_limit_local_peers", "3", "false"},
            {"recv_buf_size", "1", "5"},
            {"send_buf_size", "1", "5"},
            {"sync_trash_ttl", "1", "30"},
            {"transfer_job_expiration_days", "1", "7"},
    };

    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static State state;

    /** Everything the core knows; a new Application starts a new one. */
    static final class State {
        Object owner;
        ServiceCallbacks callbacks;
        boolean started, suspended, restartPending, appInitialized, debugLogs, testLock;
        boolean firstRun = true;
        CountDownLatch stop;
        Thread watcher;
        // the core's own thread that calls the callbacks, as a native core calls back from its threads
        final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "Sync core events");
            t.setDaemon(true);
            return t;
        });
        String workingDir, tempDir, downloadDir, profileDir, homeDir, uiVersion, androidVersion, localIP, locale;
        boolean useLogcat, moveSupported;
        String[] coreArgs = new String[0];
        // identity and device
        String userName, fingerprint, userId, identityKey, deviceName, deviceId;
        // settings
        int port;
        boolean upnp = true;
        int proxyMode, proxyPort;
        boolean proxyAuth;
        String proxyHost = "", proxyUser = "", proxyPass = "";
        final Map<String, String> preferences = new HashMap<>();
        String network;       // null (none), "wifi", "mobile" or "ethernet"
        String networkInfo;   // the network's description (its SSID for Wi-Fi)
        // transfers share one id space
        long nextId = 1;
        final Map<Long, Folder> folders = new LinkedHashMap<>();
        final Map<Long, Job> jobs = new LinkedHashMap<>();
        final List<Request> requests = new ArrayList<>();
        final List<LogEvent> history = new ArrayList<>();
        long nextEventId = 1;
        // entry ids: stable per (folder, relative path)
        final Map<String, Long> entryIds = new HashMap<>();
        final Map<Long, String> entryKeys = new HashMap<>();
        long nextEntryId = 1;
        // watched nodes and entries, with the last listing seen of each
        final Map<String, String> watchedNodes = new LinkedHashMap<>();
        final Map<Long, String> watchedEntries = new LinkedHashMap<>();
        final List<String> log = new ArrayList<>();
        final List<String[]> feedback = new ArrayList<>();
        final List<String> regIds = new ArrayList<>();
        final List<String> emails = new ArrayList<>();
        final Set<String> ignoredWarnings = new HashSet<>();
        // linked devices
        Folder master;
        String masterLink;
        final Map<Long, String> remote = new LinkedHashMap<>();   // folders of linked devices: id -> their path
        boolean linking;
        final Map<String, String> linked = new LinkedHashMap<>();   // devices linked to this identity: id -> name
        final Map<Long, Set<String>> folderDevices = new HashMap<>();
    }

    static final class Folder {
        long id;
        String path, secret, name;
        int access;           // FolderAccessType flag: 1 owner, 2 read only, 4 read write
        int fcType;           // TransferFCInfo.Type ordinal
        boolean paused, selective, managed, master;
        int policy;
        long dateAdded, mtime;
        FolderAdvancedSettings settings = FolderAdvancedSettings.create(true, false, true, true, true, new String[0]);
        final Set<String> ssids = new LinkedHashSet<>();
        int minInterface;
        final Set<String> selected = new HashSet<>();
        final Map<String, Integer> users = new LinkedHashMap<>();   // user id -> AccessType ordinal
        final Map<String, String> userNames = new HashMap<>();
        final List<String> links = new ArrayList<>();
        String lastPath = "";
    }

    static final class Job {
        long id;
        boolean slave, paused;
        String key, link, dir;
        String[] keys = new String[0];
        final List<File> files = new ArrayList<>();
        long created, expire, finished;
        int state;            // TransferJob.TransferJobState ordinal
        final List<TransferWarning> warnings = new ArrayList<>();
        final Map<Integer, List<String>> warningFiles = new HashMap<>(); // a warning's id: its files
    }

    static final class Request {
        long folderId, time;
        boolean pending = true;
        int requested, granted;
        String user, name, fingerprint, ip;
    }

    // ---- state --------------------------------------------------------------------------------

    private static Object currentApplication() {
        try {
            Class<?> c = Class.forName("android.app.ActivityThread");
            return c.getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The state of the running Application; a new one for a new Application. Call under LOCK. */
    private static State st() {
        // A new Application shows on the main thread first: a worker thread that asked for it while
        // the main thread creates it would wait on the host's lock while holding LOCK.
        Object app = state == null || android.os.Looper.getMainLooper().isCurrentThread() ? currentApplication() : null;
        if (state == null || (app != null && state.owner != app)) {
            State old = state;
            state = new State();
            state.owner = app;
            if (old != null) {
                // The old Application's core ends as with its process: its callbacks hear the
                // shutdown (the app's process-wide objects outlive an Application under a test host).
                ServiceCallbacks cb = old.started ? old.callbacks : null;
                stopCore(old);
                if (cb != null) {
                    cb.shutdownComplete(0);
                }
            }
        }
        return state;
    }

    private static void stopCore(State s) {
        s.callbacks = null;
        if (s.stop != null) {
            s.stop.countDown();
        }
        if (s.watcher != null) {
            s.watcher.interrupt();
        }
        s.events.shutdown();
    }

    /** Calls a callback from the core's events thread (in order), unless this core is gone by then. */
    private static void emit(Consumer<ServiceCallbacks> event) {
        State s;
        ServiceCallbacks cb;
        synchronized (LOCK) {
            s = st();
            cb = s.callbacks;
        }
        deliver(s, cb, event);
    }

    private static void deliver(State s, ServiceCallbacks cb, Consumer<ServiceCallbacks> event) {
        if (cb == null || s.events.isShutdown()) {
            return;
        }
        s.events.execute(() -> {
            synchronized (LOCK) {
                if (state != s) {
                    return;
                }
            }
            try {
                event.accept(cb);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static void record(State s, int type, String msg, Folder f) {
        s.history.add(LogEvent.create(s.nextEventId++, type, now(), msg, f != null ? f.id : 0,
                f != null ? f.name : null, null, null));
    }

    private static String random(int chars) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < chars; i++) {
            b.append(B32.charAt(RANDOM.nextInt(32)));
        }
        return b.toString();
    }

    private static String digest(String text, int chars) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < chars; i++) {
                b.append(B32.charAt((d[i % d.length] & 0xff) % 32));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(String text, int chars) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format(Locale.US, "%02X", x & 0xff));
            }
            return b.substring(0, Math.min(chars, b.length()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- lifecycle ----------------------------------------------------------------------------

    /**
     * Starts the core with the caller's (CoreParams) order of arguments: keeps the callbacks and
     * directories, calls configLoaded, then blocks until terminateAllThreads, then calls
     * shutdownComplete and returns 0.
     */
    @Implementation
    protected static int initialize(String workingDir, String tempDir, String downloadDir, String profileDir,
            String homeDir, String uiVersion, String androidVersion, String deviceName, String localIP,
            String locale, boolean useLogcat, String[] coreArgs, Object callbacks, boolean moveSupported) {
        State s;
        CountDownLatch stop;
        synchronized (LOCK) {
            s = st();
            if (s.started) {
                return ERR_ALREADY_STARTED;
            }
            s.workingDir = workingDir;
            s.tempDir = tempDir;
            s.downloadDir = s.downloadDir != null ? s.downloadDir : downloadDir;
            s.profileDir = profileDir;
            s.homeDir = homeDir;
            s.uiVersion = uiVersion;
            s.androidVersion = androidVersion;
            s.localIP = localIP;
            s.locale = locale;
            s.useLogcat = useLogcat;
            s.coreArgs = coreArgs != null ? coreArgs : new String[0];
            s.moveSupported = moveSupported;
            if (s.deviceName == null) {
                s.deviceName = deviceName;
            }
            for (String dir : new String[]{workingDir, tempDir, s.downloadDir}) {
                if (dir != null && !dir.isEmpty()) {
                    new File(dir).mkdirs();
                }
            }
            s.callbacks = callbacks instanceof ServiceCallbacks ? (ServiceCallbacks) callbacks : null;
            s.restartPending = false;
            s.started = true;
            stop = s.stop = new CountDownLatch(1);
            s.watcher = new Thread(() -> watch(s), "Sync core watcher");
            s.watcher.setDaemon(true);
            s.watcher.start();
        }
        ServiceCallbacks cb = s.callbacks;
        if (cb != null) {
            cb.configLoaded();
        }
        boolean interrupted = false;
        while (true) {
            try {
                stop.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        synchronized (LOCK) {
            s.started = false;
            if (s.watcher != null) {
                s.watcher.interrupt();
                s.watcher = null;
            }
            cb = s.callbacks;
            s.callbacks = null;
        }
        deliver(s, cb, c -> c.shutdownComplete(0));
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return 0;
    }

    @Implementation
    protected static void terminateAllThreads() {
        synchronized (LOCK) {
            State s = st();
            if (s.stop != null) {
                s.stop.countDown();
            }
        }
    }

    @Implementation
    protected static boolean isCoreStarted() {
        synchronized (LOCK) {
            return st().started;
        }
    }

    @Implementation
    protected static void onApplicationInitialized() {
        synchronized (LOCK) {
            st().appInitialized = true;
        }
    }

    @Implementation
    protected static void suspend() {
        synchronized (LOCK) {
            st().suspended = true;
        }
    }

    @Implementation
    protected static void unsuspend() {
        synchronized (LOCK) {
            st().suspended = false;
        }
    }

    /** True when a setting that the running core only takes at start (port, proxy) has changed. */
    @Implementation
    protected static boolean isRestartPending() {
        synchronized (LOCK) {
            return st().restartPending;
        }
    }

    @Implementation
    protected static void crashMe() {
        throw new IllegalStateException("The sync core was asked to crash (crashMe)");
    }

    @Implementation
    protected static void log(String msg) {
        synchronized (LOCK) {
            List<String> log = st().log;
            log.add(msg);
            if (log.size() > 1000) {
                log.remove(0);
            }
        }
    }

    @Implementation
    protected static void enableDebugLogs(boolean enable) {
        synchronized (LOCK) {
            st().debugLogs = enable;
        }
    }

    @Implementation
    protected static boolean setTestLock(boolean locked) {
        synchronized (LOCK) {
            State s = st();
            boolean was = s.testLock;
            s.testLock = locked;
            return was;
        }
    }

    @Implementation
    protected static boolean isFirstRun() {
        synchronized (LOCK) {
            return st().firstRun;
        }
    }

    @Implementation
    protected static void setFirstRun() {
        synchronized (LOCK) {
            st().firstRun = false;
        }
    }

    // ---- identity and device ------------------------------------------------------------------

    @Implementation
    protected static String[] getIdentity() {
        synchronized (LOCK) {
            State s = st();
            if (s.userName == null) {
                return null;
            }
            return new String[]{s.userName, deviceName(s), s.fingerprint, s.userId};
        }
    }

    /**
     * Creates the identity; with a key (an identity exported from another device) the same
     * fingerprint and user id come back.
     */
    @Implementation
    protected static int setIdentity(String name, String key) {
        if (name == null || name.trim().isEmpty()) {
            return ERR_BAD_VALUE;
        }
        if (key != null && !key.isEmpty() && !key.matches("[A-Z2-7]{16,}")) {
            return ERR_BAD_SECRET;
        }
        synchronized (LOCK) {
            State s = st();
            s.identityKey = key != null && !key.isEmpty() ? key : random(40);
            s.userName = name.trim();
            s.fingerprint = hex("fingerprint:" + s.identityKey, 40);
            s.userId = hex("user:" + s.identityKey, 32);
            record(s, 0, "Identity set: " + s.userName, null);
            return OK;
        }
    }

    @Implementation
    protected static boolean isSetIdentity() {
        synchronized (LOCK) {
            return st().userName != null;
        }
    }

    private static String deviceName(State s) {
        return s.deviceName != null ? s.deviceName : "";
    }

    private static String deviceId(State s) {
        if (s.deviceId == null) {
            s.deviceId = hex(random(32), 40);
        }
        return s.deviceId;
    }

    @Implementation
    protected static String getCoreDeviceId() {
        synchronized (LOCK) {
            return deviceId(st());
        }
    }

    @Implementation
    protected static void setDeviceName(String deviceName) {
        synchronized (LOCK) {
            if (deviceName != null && !deviceName.trim().isEmpty()) {
                st().deviceName = deviceName.trim();
            }
        }
    }

    // ---- settings -----------------------------------------------------------------------------

    @Implementation
    protected static int getListeningPort() {
        synchronized (LOCK) {
            State s = st();
            if (s.port == 0) {
                s.port = 1024 + RANDOM.nextInt(65535 - 1024);
            }
            return s.port;
        }
    }

    @Implementation
    protected static void setListeningPort(int port) {
        synchronized (LOCK) {
            State s = st();
            if (port > 0 && port <= 65535 && port != s.port) {
                s.port = port;
                s.restartPending |= s.started;
                askRestart(s);
            }
        }
    }

    /** A setting the running core takes only at start changed: it asks the app to restart it, as a core does. */
    private static void askRestart(State s) {
        if (s.restartPending && !s.events.isShutdown()) {
            s.events.execute(com.ralvovio.syncbase.CoreUIBridge::restart);
        }
    }

    @Implementation
    protected static void setUseUPnP(boolean enabled) {
        synchronized (LOCK) {
            st().upnp = enabled;
        }
    }

    @Implementation
    protected static boolean getUseUPnP() {
        synchronized (LOCK) {
            return st().upnp;
        }
    }

    @Implementation
    protected static void setupProxy(int mode, String host, int port, boolean auth, String user, String pass) {
        synchronized (LOCK) {
            State s = st();
            s.proxyMode = mode;
            s.proxyHost = host != null ? host : "";
            s.proxyPort = port;
            s.proxyAuth = auth;
            s.proxyUser = auth && user != null ? user : "";
            s.proxyPass = auth && pass != null ? pass : "";
            s.restartPending |= s.started;
            askRestart(s);
        }
    }

    /** {mode, host, port, auth, user, password}, as setupProxy took them. */
    @Implementation
    protected static Object[] getProxyParams() {
        synchronized (LOCK) {
            State s = st();
            return new Object[]{s.proxyMode, s.proxyHost, s.proxyPort, s.proxyAuth, s.proxyUser, s.proxyPass};
        }
    }

    @Implementation
    protected static void setDefaultDownloadDirectory(String directory) {
        if (directory == null || directory.isEmpty()) {
            return;
        }
        new File(directory).mkdirs();
        synchronized (LOCK) {
            st().downloadDir = directory;
        }
    }

    @Implementation
    protected static PowerUserPreference[] getPowerUserPreferences() {
        synchronized (LOCK) {
            State s = st();
            PowerUserPreference[] list = new PowerUserPreference[PREFERENCES.length];
            for (int i = 0; i < PREFERENCES.length; i++) {
                String[] p = PREFERENCES[i];
                String value = s.preferences.containsKey(p[0]) ? s.preferences.get(p[0]) : p[2];
                list[i] = PowerUserPreference.create(p[0], Integer.parseInt(p[1]), value, p[2]);
            }
            return list;
        }
    }

    /**
     * Sets one power-user preference by name; the caller passes the new value as text (the
     * int is a type code). 0 when set, an error code for an unknown name or a value of the wrong
     * type.
     */
    @Implementation
    protected static int setPowerUserPreference(String name, int type, String value) {
        for (String[] p : PREFERENCES) {
            if (p[0].equals(name)) {
                String v = value != null ? value.trim() : "";
                switch (p[1]) {
                    case "3":
                        if (!v.equals("true") && !v.equals("false")) {
                            return ERR_BAD_VALUE;
                        }
                        break;
                    case "1":
                    case "6":
                        try {
                            if (Long.parseLong(v) < 0) {
                                return ERR_BAD_VALUE;
                            }
                        } catch (NumberFormatException e) {
                            return ERR_BAD_VALUE;
                        }
                        break;
                    default:
                        break;
                }
                synchronized (LOCK) {
                    st().preferences.put(name, v);
                }
                return OK;
            }
        }
        return ERR_NOT_FOUND;
    }

    @Implementation
    protected static void resetAllPowerUserPreferences() {
        synchronized (LOCK) {
            st().preferences.clear();
        }
    }

    private static long preference(State s, String name) {
        for (String[] p : PREFERENCES) {
            if (p[0].equals(name)) {
                return Long.parseLong(s.preferences.containsKey(name) ? s.preferences.get(name) : p[2]);
            }
        }
        return 0;
    }

    /** Nothing is sent or received: there are no peers. */
    @Implementation
    protected static long getSendSpeed() {
        return 0;
    }

    @Implementation
    protected static long getRecvSpeed() {
        return 0;
    }

    /** No licence is bought through this core. */
    @Implementation
    protected static boolean hasLicense() {
        return false;
    }

    @Implementation
    protected static String getLicenceTypeStr() {
        return "Free";
    }

    @Implementation
    protected static String getMessageFromErrorCode(int errorCode) {
        if (errorCode >= 0 && errorCode < ERROR_MESSAGES.length) {
            return ERROR_MESSAGES[errorCode];
        }
        return "Error " + errorCode;
    }

    @Implementation
    protected static void onNetworkLost() {
        setNetwork(null, null);
    }

    @Implementation
    protected static void onWiFiNetworkFound(String infoStr, String deviceName) {
        setNetwork("wifi", infoStr);
    }

    @Implementation
    protected static void onMobileNetworkFound(String infoStr) {
        setNetwork("mobile", infoStr);
    }

    @Implementation
    protected static void onEthernetNetworkFound(String infoStr, String deviceName) {
        setNetwork("ethernet", infoStr);
    }

    private static void setNetwork(String network, String info) {
        synchronized (LOCK) {
            State s = st();
            s.network = network;
            s.networkInfo = info;
        }
    }

    // ---- feedback and push (nothing leaves this machine) --------------------------------------

    @Implementation
    protected static void SendFeedback(String feedback, String crash, int inSpeed, int outSpeed, boolean logs,
            String[] openedProjects) {
        synchronized (LOCK) {
            st().feedback.add(new String[]{feedback, crash});
        }
    }

    @Implementation
    protected static void cancelFeedback() {
        synchronized (LOCK) {
            List<String[]> list = st().feedback;
            if (!list.isEmpty()) {
                list.remove(list.size() - 1);
            }
        }
    }

    @Implementation
    protected static void sendEmail(String email) {
        synchronized (LOCK) {
            st().emails.add(email);
        }
    }

    @Implementation
    protected static void sendRegIdToServer(String regId) {
        synchronized (LOCK) {
            st().regIds.add(regId);
        }
    }

    // ---- folders ------------------------------------------------------------------------------

    private static boolean isSecret(String secret, char kind) {
        return secret != null && secret.length() == 33 && secret.charAt(0) == kind
                && secret.substring(1).matches("[A-Z2-7]{32}");
    }

    private static String readOnlySecret(String secret) {
        if (isSecret(secret, 'B')) {
            return secret;
        }
        return isSecret(secret, 'A') ? "B" + digest("read-only:" + secret, 32) : "";
    }

    private static String canonical(String path) {
        if (isContent(path)) {
            return path;
        }
        try {
            return new File(path).getCanonicalPath();
        } catch (IOException e) {
            return new File(path).getAbsolutePath();
        }
    }

    /** Adds a folder; returns the new folder, or null with the error code in code[0]. */
    private static Folder addFolder(State s, String path, String secret, int fcType, boolean selective, int[] code) {
        if (path == null || path.trim().isEmpty()) {
            code[0] = ERR_BAD_PATH;
            return null;
        }
        File dir = new File(path);
        if (isContent(path) ? !CoreUIBridge.buildContractPath(path) : !dir.isDirectory() && !dir.mkdirs()) {
            code[0] = ERR_BAD_PATH;
            return null;
        }
        String canonical = canonical(path);
        int access;
        if (secret == null || secret.isEmpty()) {
            secret = "A" + random(32);
            access = FolderAccessType.Owner;
        } else if (isSecret(secret, 'A')) {
            access = FolderAccessType.ReadWrite;
        } else if (isSecret(secret, 'B')) {
            access = FolderAccessType.ReadOnly;
        } else {
            code[0] = ERR_BAD_SECRET;
            return null;
        }
        for (Folder f : s.folders.values()) {
            if (canonical(f.path).equals(canonical)) {
                code[0] = ERR_PATH_IN_USE;
                return null;
            }
            if (f.secret.equals(secret) || readOnlySecret(f.secret).equals(secret)) {
                code[0] = ERR_SECRET_IN_USE;
                return null;
            }
        }
        Folder f = new Folder();
        f.id = s.nextId++;
        f.path = isContent(path) ? path : dir.getAbsolutePath();
        f.secret = secret;
        f.name = dir.getName();
        f.access = access;
        f.fcType = fcType >= 0 ? fcType : (access == FolderAccessType.ReadOnly ? 1 : 0);
        f.selective = selective;
        f.dateAdded = now();
        f.mtime = dir.lastModified() / 1000;
        if (s.userId != null) {
            f.users.put(s.userId, accessOf(f).ordinal());
            f.userNames.put(s.userId, s.userName);
        }
        s.folders.put(f.id, f);
        record(s, 0, "Folder added: " + f.path, f);
        code[0] = OK;
        return f;
    }

    private static AccessType accessOf(Folder f) {
        switch (f.access) {
            case FolderAccessType.Owner:
                return AccessType.OWNER;
            case FolderAccessType.ReadOnly:
                return AccessType.READ_ONLY;
            default:
                return AccessType.READ_WRITE;
        }
    }

    private static FolderEntryResult folderResult(long id, int code) {
        SyncFolder folder = null;
        if (code == OK) {
            synchronized (LOCK) {
                Folder f = st().folders.get(id);
                folder = f != null ? buildFolder(st(), f) : null;
            }
        }
        if (code == OK) {
            emit(c -> c.transferFileControllerLoaded(id));
        }
        return FolderEntryResult.create(folder, code);
    }

    /** Adds a folder at localPath with the key secret (a new key when empty). */
    @Implementation
    protected static FolderEntryResult addSyncFolder(String localPath, String secret, int jobId, boolean sendEvent,
            boolean selective) {
        int[] code = new int[1];
        Folder f;
        synchronized (LOCK) {
            f = addFolder(st(), localPath, secret, -1, selective, code);
            if (f != null) {
                f.policy = jobId;
            }
        }
        return folderResult(f != null ? f.id : 0, code[0]);
    }

    /** Creates a new folder of this device (a new key) at path, of the given TransferFCInfo type. */
    @Implementation
    protected static FolderEntryResult createUnmanagedFolder(String path, int folderType, boolean readonlyLinkGood,
            boolean attachRssEnabled) {
        int[] code = new int[1];
        Folder f;
        synchronized (LOCK) {
            int type = folderType >= 0 && folderType < TransferFCInfo.Type.values().length ? folderType : 0;
            f = addFolder(st(), path, "", type, false, code);
        }
        return folderResult(f != null ? f.id : 0, code[0]);
    }

    /**
     * Joins the folder of a link made by createInviteLink (or a bare key) at path, or under the
     * download directory by the link's folder name when path is empty.
     */
    @Implementation
    protected static int addLink(String link, String path, boolean readOnly, boolean selective, boolean sendEvent) {
        Map<String, String> params = parseLink(link);
        if (params == null || !params.containsKey("k")) {
            return ERR_BAD_LINK;
        }
        long expire = parseLong(params.get("e"));
        if (expire > 0 && expire < now()) {
            return ERR_LINK_EXPIRED;
        }
        String key = params.get("k");
        if (readOnly) {
            key = readOnlySecret(key);
        }
        if (!isSecret(key, 'A') && !isSecret(key, 'B')) {
            return ERR_BAD_LINK;
        }
        int[] code = new int[1];
        Folder f;
        synchronized (LOCK) {
            State s = st();
            String target = path;
            if (target == null || target.isEmpty()) {
                String name = params.containsKey("f") ? params.get("f").replace('/', '_') : key.substring(1, 9);
                if (name.isEmpty() || name.equals("..") || name.equals(".")) {
                    name = key.substring(1, 9);
                }
                target = new File(s.downloadDir != null ? s.downloadDir : s.homeDir, name).getPath();
            }
            f = addFolder(s, target, key, -1, selective, code);
        }
        folderResult(f != null ? f.id : 0, code[0]);
        return code[0];
    }

    private static long parseLong(String text) {
        try {
            return text != null ? Long.parseLong(text) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The parameters of a link of this core ("https://link.share.example/#k=KEY&f=NAME&e=EXPIRY",
     * also under the app's schemes rslsync:// and btsync://), of the app's own scheme link
     * ("rslsync://KEY?n=NAME", as its QR codes hold), or a bare key as k.
     */
    static Map<String, String> parseLink(String link) {
        if (link == null) {
            return null;
        }
        link = link.trim();
        Map<String, String> params = new HashMap<>();
        if (isSecret(link, 'A') || isSecret(link, 'B') || isSecret(link, 'J')) {
            params.put("k", link);
            return params;
        }
        String lower = link.toLowerCase(Locale.ROOT);
        int scheme = lower.indexOf("://");
        String rest = scheme < 0 ? "" : lower.substring(scheme + 3);
        boolean appScheme = lower.startsWith("rslsync://") || lower.startsWith("btsync://");
        int hash = link.indexOf('#');
        String query;
        if ((lower.startsWith("https://") || appScheme) && rest.startsWith("link.share.example/") && hash >= 0) {
            query = link.substring(hash + 1);
        } else if (appScheme) {
            int mark = link.indexOf('?', scheme);
            params.put("k", link.substring(scheme + 3, mark < 0 ? link.length() : mark));
            query = mark < 0 ? "" : link.substring(mark + 1);
        } else {
            return null;
        }
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                try {
                    params.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return params;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** Drops the folder; with deleteFromDisk its files go too (transferRemoved reports which). */
    @Implementation
    protected static boolean removeFolder(long folderId, boolean deleteFromDisk) {
        Folder f;
        synchronized (LOCK) {
            State s = st();
            f = s.folders.remove(folderId);
            if (f == null) {
                return false;
            }
            if (deleteFromDisk) {
                deleteTree(new File(f.path));
            }
            record(s, 0, "Folder removed: " + f.path, f);
            s.watchedNodes.keySet().removeIf(k -> k.startsWith(folderId + "\n"));
        }
        emit(c -> c.transferRemoved(folderId, deleteFromDisk));
        return true;
    }

    @Implementation
    protected static FolderEntryResult renameFolder(long jobId, String name) {
        int code;
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(jobId);
            if (f == null) {
                code = ERR_NOT_FOUND;
            } else if (name == null || name.trim().isEmpty()) {
                code = ERR_BAD_VALUE;
            } else {
                record(s, 0, "Folder renamed: " + f.name + " -> " + name.trim(), f);
                f.name = name.trim();
                code = OK;
            }
        }
        SyncFolder folder = null;
        if (code == OK) {
            synchronized (LOCK) {
                folder = buildFolder(st(), st().folders.get(jobId));
            }
        }
        return FolderEntryResult.create(folder, code);
    }

    /** Moves the folder to path (its files too when the new place does not exist yet); it takes the new directory's name. */
    @Implementation
    protected static void updateFolderPath(long folderId, String path) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            if (f == null && s.remote.containsKey(folderId) && path != null) {
                f = connectRemote(s, folderId, path);
            }
            if (f == null || path == null || path.isEmpty() || canonical(path).equals(canonical(f.path))) {
                return;
            }
            File from = new File(f.path);
            File to = new File(path);
            if (!to.exists() && from.isDirectory()) {
                to.getParentFile().mkdirs();
                if (!from.renameTo(to)) {
                    to.mkdirs();
                }
            } else {
                to.mkdirs();
            }
            record(s, 0, "Folder moved: " + f.path + " -> " + to.getAbsolutePath(), f);
            f.path = to.getAbsolutePath();
            f.name = to.getName();
        }
        emit(c -> c.folderPathChanged(folderId));
    }

    @Implementation
    protected static FolderEntryResult updateFolderSelective(long folderId, boolean newValue) {
        SyncFolder folder;
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            if (f == null) {
                return FolderEntryResult.create(null, ERR_NOT_FOUND);
            }
            f.selective = newValue;
            folder = buildFolder(s, f);
        }
        emit(c -> c.syncFolderSSModeChanged(folderId));
        return FolderEntryResult.create(folder, OK);
    }

    @Implementation
    protected static boolean setSubfolderSelective(long folderId, String path, boolean newValue) {
        synchronized (LOCK) {
            Folder f = st().folders.get(folderId);
            File node = f != null ? resolve(f, path) : null;
            if (node == null || !node.exists()) {
                return false;
            }
            String rel = relative(path);
            if (newValue) {
                f.selected.add(rel);
            } else {
                f.selected.remove(rel);
            }
            return true;
        }
    }

    @Implementation
    protected static boolean startFolderSyncing(long folderIndex) {
        return setPaused(folderIndex, false);
    }

    @Implementation
    protected static boolean stopFolderSyncing(long folderIndex) {
        return setPaused(folderIndex, true);
    }

    private static boolean setPaused(long id, boolean paused) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(id);
            if (f != null) {
                f.paused = paused;
                record(s, 0, (paused ? "Folder paused: " : "Folder resumed: ") + f.name, f);
                return true;
            }
            Job j = s.jobs.get(id);
            if (j != null) {
                j.paused = paused;
                return true;
            }
            return false;
        }
    }

    @Implementation
    protected static void toggleTransferPause(long jobIndex) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(jobIndex);
            Job j = s.jobs.get(jobIndex);
            if (f != null) {
                setPaused(jobIndex, !f.paused);
            } else if (j != null) {
                setPaused(jobIndex, !j.paused);
            }
        }
    }

    /** Rescans the folder now: watched nodes in it whose files changed are reported. */
    @Implementation
    protected static void forceScanFolder(long folderId) {
        scan(folderId);
    }

    @Implementation
    protected static void setFolderSettings(long folderId, FolderAdvancedSettings settings) {
        synchronized (LOCK) {
            Folder f = st().folders.get(folderId);
            if (f != null && settings != null) {
                f.settings = FolderAdvancedSettings.create(settings.useArchive, settings.overwriteChangedFiles,
                        settings.useRelayServer, settings.useTrackerServer, settings.searchLAN,
                        settings.knownHosts != null ? settings.knownHosts.clone() : new String[0]);
            }
        }
    }

    @Implementation
    protected static void addAllowedSSID(long folderId, String ssid) {
        synchronized (LOCK) {
            Folder f = st().folders.get(folderId);
            if (f != null && ssid != null && !ssid.isEmpty()) {
                f.ssids.add(ssid);
            }
        }
    }

    @Implementation
    protected static void removeAllowedSSID(long folderId, String ssid) {
        synchronized (LOCK) {
            Folder f = st().folders.get(folderId);
            if (f != null) {
                f.ssids.remove(ssid);
            }
        }
    }

    @Implementation
    protected static void removeAllAllowedSSIDs(long folderId) {
        synchronized (LOCK) {
            Folder f = st().folders.get(folderId);
            if (f != null) {
                f.ssids.clear();
            }
        }
    }

    /** value true makes id (a CoreNetworkType code) the folder's least network; false lifts it. */
    @Implementation
    protected static void setTransferMinAllowedInterface(long folderId, int id, boolean value) {
        synchronized (LOCK) {
            Folder f = st().folders.get(folderId);
            if (f != null) {
                if (value) {
                    f.minInterface = id;
                } else if (f.minInterface == id) {
                    f.minInterface = CoreNetworkType.ANY_NETWORK.getType();
                }
            }
        }
    }

    /** Whether the current network lets the folder sync (its least network and allowed SSIDs). */
    private static boolean networkAllowed(State s, Folder f) {
        if (f.minInterface == CoreNetworkType.WIFI_NETWORK.getType() && !"wifi".equals(s.network)) {
            return false;
        }
        if (f.minInterface == CoreNetworkType.WIRED_NETWORK.getType() && !"ethernet".equals(s.network)) {
            return false;
        }
        if (!f.ssids.isEmpty()) {
            return "wifi".equals(s.network) && s.networkInfo != null && f.ssids.contains(s.networkInfo);
        }
        return true;
    }

    @Implementation
    protected static String getReadOnlySecret(String path) {
        return readOnlySecret(path);
    }

    /**
     * A link to the folder; role READ_ONLY (an AccessType ordinal) or a read-only folder gives its
     * read-only key. expireTime (seconds, 0 none) is kept in the link.
     */
    @Implementation
    protected static String createInviteLink(long folderId, int role, long expireTime, int fileSize, int fileCount,
            String contacts, boolean needShare) {
        synchronized (LOCK) {
            Folder f = st().folders.get(folderId);
            if (f == null) {
                return "";
            }
            String key = role == AccessType.READ_ONLY.ordinal() ? readOnlySecret(f.secret) : f.secret;
            StringBuilder link = new StringBuilder(LINK_BASE).append("#f=").append(encode(f.name))
                    .append("&k=").append(key);
            if (expireTime > 0) {
                link.append("&e=").append(expireTime);
            }
            if (fileSize > 0) {
                link.append("&s=").append(fileSize);
            }
            if (fileCount > 0) {
                link.append("&n=").append(fileCount);
            }
            f.links.add(link.toString());
            return link.toString();
        }
    }

    @Implementation
    protected static BaseTransfer[] getTransfers() {
        synchronized (LOCK) {
            State s = st();
            List<BaseTransfer> list = new ArrayList<>();
            for (Folder f : s.folders.values()) {
                list.add(buildFolder(s, f));
            }
            for (Job j : s.jobs.values()) {
                list.add(buildJob(s, j));
            }
            return list.toArray(new BaseTransfer[0]);
        }
    }

    @Implementation
    protected static int getTransfersToLoad() {
        synchronized (LOCK) {
            return st().folders.size() + st().jobs.size();
        }
    }

    @Implementation
    protected static int getTransfersLoaded() {
        return getTransfersToLoad();
    }

    @Implementation
    protected static boolean hasActiveFolders() {
        synchronized (LOCK) {
            for (Folder f : st().folders.values()) {
                if (!f.paused) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A download is active while a receiving job still waits for its files. */
    @Implementation
    protected static boolean hasActiveDownloads() {
        synchronized (LOCK) {
            for (Job j : st().jobs.values()) {
                if (j.slave && !j.paused && j.state == TransferJob.TransferJobState.WORKING.ordinal()) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Errors of the core: each folder whose directory is gone. */
    @Implementation
    protected static CoreState getCoreState() {
        synchronized (LOCK) {
            State s = st();
            List<CoreStateError> errors = new ArrayList<>();
            for (Folder f : s.folders.values()) {
                if (!new File(f.path).isDirectory()) {
                    errors.add(CoreStateError.create(BaseTransferError.Type.ERROR.ordinal(), ERR_BAD_PATH,
                            "Folder " + f.name + " is missing: " + f.path, f.mtime, 1));
                }
            }
            return CoreState.create(errors.toArray(new CoreStateError[0]), new SyncTracker[0],
                    s.folders.size() + s.jobs.size(), zeroStats());
        }
    }

    @Implementation
    protected static LogEvent[] getHistory() {
        synchronized (LOCK) {
            return st().history.toArray(new LogEvent[0]);
        }
    }

    @Implementation
    protected static BaseTransferError[] getTransferErrors(long jobId) {
        synchronized (LOCK) {
            State s = st();
            Job j = s.jobs.get(jobId);
            if (j != null) {
                List<BaseTransferError> list = new ArrayList<>();
                for (TransferWarning w : j.warnings) {
                    if (!s.ignoredWarnings.contains(jobId + ":" + w.getId()) && !s.ignoredWarnings.contains(jobId + ":*")) {
                        list.add(w);
                    }
                }
                return list.toArray(new BaseTransferError[0]);
            }
            Folder f = s.folders.get(jobId);
            if (f != null && !new File(f.path).isDirectory()) {
                return new BaseTransferError[]{TransferError.create(1, now(), ERR_BAD_PATH,
                        "The folder is missing: " + f.path, TransferError.Scope.DISK.ordinal())};
            }
            return new BaseTransferError[0];
        }
    }

    /** Other devices of the folder: those admitted to it (its granted requests). */
    @Implementation
    protected static FolderPeerEntry[] getTransferPeers(long jobId) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(jobId);
            return f == null ? new FolderPeerEntry[0] : peers(s, f, null).toArray(new FolderPeerEntry[0]);
        }
    }

    /**
     * The devices admitted to the folder (of the user userId; null: of all), known by their
     * fingerprint; this core reaches none of them, so they are offline.
     */
    private static List<FolderPeerEntry> peers(State s, Folder f, String userId) {
        List<FolderPeerEntry> list = new ArrayList<>();
        for (Request r : s.requests) {
            if (!r.pending && r.folderId == f.id && (userId == null || userId.equals(hex("user:" + r.fingerprint, 32)))) {
                list.add(FolderPeerEntry.create(r.fingerprint, r.name, false, PeerStatus.PEER_OFFLINE.ordinal(), 0, 0,
                        0, 0, 0, r.time, false, ConnectionType.NONE.ordinal(), 0));
            }
        }
        return list;
    }

    @Implementation
    protected static FolderUserEntry[] getTransferUsers(long jobId) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(jobId);
            if (f == null) {
                return new FolderUserEntry[0];
            }
            List<FolderUserEntry> users = new ArrayList<>();
            for (Map.Entry<String, Integer> u : f.users.entrySet()) {
                boolean self = u.getKey().equals(s.userId);
                FolderPeerEntry[] devices = self ? new FolderPeerEntry[]{FolderPeerEntry.create(deviceId(s),
                        deviceName(s), true, PeerStatus.PEER_SYNCED.ordinal(), 0, 0, 0, 0, now(), now(), false,
                        ConnectionType.NONE.ordinal(), 0)} : peers(s, f, u.getKey()).toArray(new FolderPeerEntry[0]);
                users.add(FolderUserEntry.create(u.getValue(), u.getKey(), f.userNames.get(u.getKey()), self, false,
                        (self ? PeerStatus.PEER_SYNCED : PeerStatus.PEER_OFFLINE).ordinal(), devices.length, devices));
            }
            return users.toArray(new FolderUserEntry[0]);
        }
    }

    @Implementation
    protected static boolean updateFolderUserAccessType(long folderId, String userId, int type) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            if (f == null || userId == null || userId.equals(s.userId) || !f.users.containsKey(userId)
                    || f.access != FolderAccessType.Owner || type < 0 || type >= AccessType.values().length) {
                return false;
            }
            f.users.put(userId, type);
            record(s, 0, "Access of " + f.userNames.get(userId) + " set to " + AccessType.values()[type], f);
            return true;
        }
    }

    // ---- files --------------------------------------------------------------------------------

    private static boolean isContent(String path) {
        return path.startsWith("content:/");
    }

    /** A path inside a content-path folder, as CoreUIBridge takes it. */
    private static String contentPath(Folder f, String rel) {
        return rel.isEmpty() ? f.path : unnamed.FileStorage.joinPath(f.path, rel);
    }

    private static String relative(String path) {
        if (path == null) {
            return "";
        }
        String rel = path.replace('\\', '/');
        while (rel.startsWith("/")) {
            rel = rel.substring(1);
        }
        while (rel.endsWith("/")) {
            rel = rel.substring(0, rel.length() - 1);
        }
        return rel;
    }

    /** The file of a path inside the folder; null for a path that leaves it. */
    private static File resolve(Folder f, String path) {
        String rel = relative(path);
        for (String part : rel.split("/")) {
            if (part.equals("..")) {
                return null;
            }
        }
        return rel.isEmpty() ? new File(f.path) : new File(f.path, rel);
    }

    private static String child(String rel, String name) {
        return rel.isEmpty() ? name : rel + "/" + name;
    }

    private static long entryId(State s, long folderId, String rel) {
        String key = folderId + "\n" + rel;
        Long id = s.entryIds.get(key);
        if (id == null) {
            id = s.nextEntryId++;
            s.entryIds.put(key, id);
            s.entryKeys.put(id, key);
        }
        return id;
    }

    /** Files of a directory, less the core's own ".sync" folder at the root. */
    private static File[] children(File dir, boolean root) {
        File[] files = dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        List<File> list = new ArrayList<>();
        for (File c : files) {
            if (!(root && c.getName().equals(".sync"))) {
                list.add(c);
            }
        }
        return list.toArray(new File[0]);
    }

    /** {size, files, latest mtime in seconds} of a tree. */
    private static long[] walk(File file, boolean root) {
        if (!file.isDirectory()) {
            return new long[]{file.length(), file.exists() ? 1 : 0, file.lastModified() / 1000};
        }
        long[] sum = {0, 0, file.lastModified() / 1000};
        for (File c : children(file, root)) {
            long[] w = walk(c, false);
            sum[0] += w[0];
            sum[1] += w[1];
            sum[2] = Math.max(sum[2], w[2]);
        }
        return sum;
    }

    private static SyncEntry entry(State s, Folder f, String rel, File file, int[] highlights) {
        boolean dir = file.isDirectory();
        NodeInfo info = null;
        if (dir) {
            long[] w = walk(file, rel.isEmpty());
            info = NodeInfo.create(w[0], w[0], (int) w[1], (int) w[1], (int) w[1], w[2]);
        }
        boolean sync = !f.selective || f.selected.contains(rel) || !file.exists();
        return SyncEntry.create(entryId(s, f.id, rel), f.id, dir ? 2 : 1, file.exists(), sync, file.exists(),
                file.exists() ? 100 : 0, dir ? 0 : file.length(), file.lastModified() / 1000, rel,
                file.getAbsolutePath(), info, !f.selective, f.selective, false, false, highlights);
    }

    private static boolean isMedia(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.US);
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        return Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "mp4", "mkv", "avi", "mov",
                "3gp", "webm", "m4v", "mp3", "m4a", "ogg", "flac", "wav", "aac").contains(ext);
    }

    /** The entries of a directory of the folder, sorted and paged. */
    private static SyncEntry[] list(State s, Folder f, String path, int offset, int size, int foldersPosition,
            boolean asc, boolean mediaOnly) {
        if (isContent(f.path)) {
            // the bridge gives names only, listed as files, in its order
            String rel = relative(path);
            String[] names = CoreUIBridge.getFileList(contentPath(f, rel), false);
            int from = Math.max(0, Math.min(offset, names.length));
            int to = size > 0 ? Math.min(names.length, from + size) : names.length;
            SyncEntry[] result = new SyncEntry[to - from];
            for (int i = from; i < to; i++) {
                String r = child(rel, names[i]);
                result[i - from] = SyncEntry.create(entryId(s, f.id, r), f.id, 1, true, true, true, 100, 0, 0, r,
                        contentPath(f, r), null, !f.selective, f.selective, false, false, null);
            }
            return result;
        }
        File dir = resolve(f, path);
        if (dir == null || !dir.isDirectory()) {
            return new SyncEntry[0];
        }
        String rel = relative(path);
        List<File> files = new ArrayList<>();
        for (File c : children(dir, rel.isEmpty())) {
            if (!mediaOnly || isMedia(c)) {
                files.add(c);
            }
        }
        Comparator<File> byName = (a, b) -> a.getName().compareToIgnoreCase(b.getName());
        if (!asc) {
            byName = byName.reversed();
        }
        Comparator<File> order = byName;
        if (foldersPosition == 0 || foldersPosition == 1) {
            // 0: folders first, 1: folders last, anything else: mixed with the files
            int sign = foldersPosition == 0 ? -1 : 1;
            Comparator<File> dirs = (a, b) -> Boolean.compare(a.isDirectory(), b.isDirectory()) * sign;
            order = dirs.thenComparing(byName);
        }
        files.sort(order);
        int from = Math.max(0, Math.min(offset, files.size()));
        int to = size > 0 ? Math.min(files.size(), from + size) : files.size();
        SyncEntry[] result = new SyncEntry[to - from];
        for (int i = from; i < to; i++) {
            File c = files.get(i);
            result[i - from] = entry(s, f, child(rel, c.getName()), c, null);
        }
        return result;
    }

    @Implementation
    protected static SyncEntry[] goTo(long folderId, String entryPath, boolean forceLastPath,
            boolean forceConnectFirst, int offset, int size, int sortFoldersPosition, boolean sortAsc,
            boolean mediaFilesOnly) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            if (f == null) {
                return new SyncEntry[0];
            }
            String path = forceLastPath && (entryPath == null || entryPath.isEmpty()) ? f.lastPath : entryPath;
            f.lastPath = relative(path);
            return list(s, f, path, offset, size, sortFoldersPosition, sortAsc, mediaFilesOnly);
        }
    }

    @Implementation
    protected static SyncEntry[] getNodeEntries(long folderId, String path) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            return f != null ? list(s, f, path, 0, 0, 0, true, false) : new SyncEntry[0];
        }
    }

    /**
     * Entries whose name holds filter (any case), under path (contextSearch) or the whole folder,
     * through every level when recursive; highlights mark each match in the entry's name.
     */
    @Implementation
    protected static SyncEntry[] searchForEntries(long folderId, String path, boolean contextSearch, String filter,
            boolean recursive) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            String needle = filter != null ? filter.toLowerCase(Locale.ROOT) : "";
            if (f == null || needle.isEmpty()) {
                return new SyncEntry[0];
            }
            String start = contextSearch ? relative(path) : "";
            File dir = resolve(f, start);
            List<SyncEntry> found = new ArrayList<>();
            if (dir != null && dir.isDirectory()) {
                search(s, f, dir, start, needle, recursive, found);
            }
            return found.toArray(new SyncEntry[0]);
        }
    }

    private static void search(State s, Folder f, File dir, String rel, String needle, boolean recursive,
            List<SyncEntry> found) {
        File[] files = children(dir, rel.isEmpty());
        Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        for (File c : files) {
            String name = c.getName();
            String lower = name.toLowerCase(Locale.ROOT);
            String childRel = child(rel, name);
            List<Integer> marks = new ArrayList<>();
            for (int i = lower.indexOf(needle); i >= 0; i = lower.indexOf(needle, i + needle.length())) {
                marks.add(i);
                marks.add(i + needle.length());
            }
            if (!marks.isEmpty()) {
                int[] highlights = new int[marks.size()];
                for (int i = 0; i < highlights.length; i++) {
                    highlights[i] = marks.get(i);
                }
                found.add(entry(s, f, childRel, c, highlights));
            }
            if (recursive && c.isDirectory()) {
                search(s, f, c, childRel, needle, true, found);
            }
        }
    }

    @Implementation
    protected static SyncEntry getSyncEntry(long folderId, long entryId) {
        synchronized (LOCK) {
            State s = st();
            String key = s.entryKeys.get(entryId);
            Folder f = s.folders.get(folderId);
            if (key == null || f == null || !key.startsWith(folderId + "\n")) {
                return null;
            }
            String rel = key.substring(key.indexOf('\n') + 1);
            File file = resolve(f, rel);
            return file != null && file.exists() ? entry(s, f, rel, file, null) : null;
        }
    }

    @Implementation
    protected static SyncEntry getTransferEntryByName(long folderId, String entryPath) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            File file = f != null ? resolve(f, entryPath) : null;
            return file != null && file.exists() ? entry(s, f, relative(entryPath), file, null) : null;
        }
    }

    @Implementation
    protected static NodeInfo getNodeInfo(long jobIndex, String nodePath) {
        synchronized (LOCK) {
            Folder f = st().folders.get(jobIndex);
            File file = f != null ? resolve(f, nodePath) : null;
            if (file == null || !file.exists()) {
                return null;
            }
            long[] w = walk(file, relative(nodePath).isEmpty());
            return NodeInfo.create(w[0], w[0], (int) w[1], (int) w[1], (int) w[1], w[2]);
        }
    }

    /** {total size, size on this device} of a node; all files here are local. */
    @Implementation
    protected static long[] getNodeSize(long folderId, String path) {
        synchronized (LOCK) {
            Folder f = st().folders.get(folderId);
            File file = f != null ? resolve(f, path) : null;
            if (file == null || !file.exists()) {
                return new long[]{0, 0};
            }
            long size = walk(file, relative(path).isEmpty())[0];
            return new long[]{size, size};
        }
    }

    @Implementation
    protected static long[] getTotalSize(long folderId) {
        return getNodeSize(folderId, "");
    }

    /**
     * Deletes the node: into the folder's archive (.sync/Archive) when the folder keeps one, for
     * good otherwise.
     */
    @Implementation
    protected static void removeNode(long folderId, String path) {
        String removed = null;
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            String rel = relative(path);
            File file = f != null && !isContent(f.path) ? resolve(f, path) : null;
            boolean done;
            if (f != null && isContent(f.path) && !rel.isEmpty()) {
                String doc = contentPath(f, rel);
                done = CoreUIBridge.deleteContractFile(doc) == 1 || CoreUIBridge.deleteContractFolder(doc) == 1;
            } else if (file == null || rel.isEmpty() || !file.exists()) {
                return;
            } else if (f.settings.useArchive) {
                File archived = new File(new File(f.path, ".sync/Archive"), rel);
                archived.getParentFile().mkdirs();
                deleteTree(archived);
                done = file.renameTo(archived);
            } else {
                done = deleteTree(file);
            }
            if (done) {
                removed = isContent(f.path) ? contentPath(f, rel) : file.getAbsolutePath();
                record(s, 3, "File deleted: " + rel, f);
            }
        }
        if (removed != null) {
            String deleted = removed;
            emit(c -> c.fileDeleted(deleted));
        }
        scan(folderId);
    }

    private static boolean deleteTree(File file) {
        if (file.isDirectory()) {
            for (File c : children(file, false)) {
                deleteTree(c);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Moves (renames) a node inside the folder; false when either path is wrong or taken. */
    @Implementation
    protected static boolean moveBranch(long folderId, String srcPath, String dstPath) {
        SyncEntry before;
        SyncEntry after;
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            if (f != null && isContent(f.path)) {
                String src = contentPath(f, relative(srcPath));
                String dst = contentPath(f, relative(dstPath));
                String dstParent = dst.substring(0, dst.lastIndexOf('/'));
                if (relative(srcPath).isEmpty() || (CoreUIBridge.renameContractPath(src, dst) != 0
                        && CoreUIBridge.moveContractPath(src, dstParent) != 0)) {
                    return false;
                }
                record(s, 3, "File moved: " + relative(srcPath) + " -> " + relative(dstPath), f);
                return true;
            }
            File src = f != null ? resolve(f, srcPath) : null;
            File dst = f != null ? resolve(f, dstPath) : null;
            if (src == null || dst == null || !src.exists() || dst.exists() || relative(srcPath).isEmpty()) {
                return false;
            }
            before = entry(s, f, relative(srcPath), src, null);
            dst.getParentFile().mkdirs();
            try {
                Files.move(src.toPath(), dst.toPath(), StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                return false;
            }
            after = entry(s, f, relative(dstPath), dst, null);
            record(s, 3, "File moved: " + relative(srcPath) + " -> " + relative(dstPath), f);
        }
        emit(c -> c.branchMoved(folderId, before, after));
        scan(folderId);
        return true;
    }

    /** All files here are local: there is nothing to fetch, so these have nothing to do. */
    @Implementation
    protected static void cancelFileDownload(long folderId, String path, boolean removeForceFlag) {
    }

    @Implementation
    protected static void syncNodes(long jobIndex, String path) {
        setSubfolderSelective(jobIndex, path, true);
    }

    @Implementation
    protected static void clearNodes(long jobIndex, String path) {
        setSubfolderSelective(jobIndex, path, false);
    }

    @Implementation
    protected static void clearAllFiles(long jobIndex) {
        synchronized (LOCK) {
            Folder f = st().folders.get(jobIndex);
            if (f != null) {
                f.selected.clear();
            }
        }
    }

    /** The files of paths are looked at again: watched nodes that changed are reported. */
    @Implementation
    protected static void forceNotifyFilesChange(String[] paths) {
        List<Long> ids = new ArrayList<>();
        synchronized (LOCK) {
            for (Folder f : st().folders.values()) {
                for (String p : paths != null ? paths : new String[0]) {
                    if (p != null && canonical(p).startsWith(canonical(f.path))) {
                        ids.add(f.id);
                    }
                }
            }
        }
        for (long id : ids) {
            scan(id);
        }
    }

    /** Files whose download is not complete: none, as every file here is local. */
    @Implementation
    protected static SyncEntry[] getEntriesForIncompletedDownloads(String[] paths) {
        return new SyncEntry[0];
    }

    /** The files of a backup folder, newest first (at most 50). */
    @Implementation
    protected static SyncEntry[] getBackupRecents(long folderId) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            if (f == null) {
                return new SyncEntry[0];
            }
            List<String> rels = new ArrayList<>();
            collectFiles(new File(f.path), "", rels);
            rels.sort((a, b) -> Long.compare(new File(f.path, b).lastModified(), new File(f.path, a).lastModified()));
            List<SyncEntry> result = new ArrayList<>();
            for (String rel : rels.subList(0, Math.min(50, rels.size()))) {
                result.add(entry(s, f, rel, new File(f.path, rel), null));
            }
            return result.toArray(new SyncEntry[0]);
        }
    }

    private static void collectFiles(File dir, String rel, List<String> out) {
        for (File c : children(dir, rel.isEmpty())) {
            if (c.isDirectory()) {
                collectFiles(c, child(rel, c.getName()), out);
            } else {
                out.add(child(rel, c.getName()));
            }
        }
    }

    // ---- watching -----------------------------------------------------------------------------

    @Implementation
    protected static void watchNode(long folderId, String path, boolean watch) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            String key = folderId + "\n" + relative(path);
            if (watch && f != null) {
                s.watchedNodes.put(key, signature(f, relative(path)));
            } else {
                s.watchedNodes.remove(key);
            }
        }
    }

    @Implementation
    protected static void watchEntries(long folderId, String path, long[] entryIds, boolean watch, boolean recursive) {
        synchronized (LOCK) {
            State s = st();
            Folder f = s.folders.get(folderId);
            for (long id : entryIds != null ? entryIds : new long[0]) {
                String key = s.entryKeys.get(id);
                if (!watch || f == null || key == null) {
                    s.watchedEntries.remove(id);
                } else {
                    s.watchedEntries.put(id, entrySignature(f, key.substring(key.indexOf('\n') + 1)));
                }
            }
            if (recursive) {
                watchNode(folderId, path, watch);
            }
        }
    }

    @Implementation
    protected static void stopWatching() {
        synchronized (LOCK) {
            st().watchedNodes.clear();
            st().watchedEntries.clear();
        }
    }

    private static String entrySignature(Folder f, String rel) {
        File file = resolve(f, rel);
        return file == null || !file.exists() ? "-" : file.isDirectory() + ":" + file.length() + ":" + file.lastModified();
    }

    private static String signature(Folder f, String rel) {
        File dir = resolve(f, rel);
        if (dir == null || !dir.isDirectory()) {
            return "-";
        }
        File[] files = children(dir, rel.isEmpty());
        Arrays.sort(files);
        StringBuilder b = new StringBuilder();
        for (File c : files) {
            b.append(c.getName()).append(':').append(c.isDirectory()).append(':').append(c.length()).append(':')
                    .append(c.lastModified()).append('\n');
        }
        return b.toString();
    }

    /**
     * Looks at the watched nodes (of one folder, or all for 0) and entries: a node whose files
     * changed is reported by nodeChanged with its entries, a changed entry by entryChanged.
     */
    private static void scan(long onlyFolder) {
        List<SyncEntry[]> nodes = new ArrayList<>();
        List<SyncEntry> entries = new ArrayList<>();
        synchronized (LOCK) {
            State s = st();
            for (Map.Entry<String, String> w : s.watchedNodes.entrySet()) {
                String key = w.getKey();
                long folderId = Long.parseLong(key.substring(0, key.indexOf('\n')));
                Folder f = s.folders.get(folderId);
                if (f == null || (onlyFolder != 0 && folderId != onlyFolder)) {
                    continue;
                }
                String rel = key.substring(key.indexOf('\n') + 1);
                String now = signature(f, rel);
                if (!now.equals(w.getValue())) {
                    w.setValue(now);
                    nodes.add(list(s, f, rel, 0, 0, 0, true, false));
                }
            }
            for (Map.Entry<Long, String> w : s.watchedEntries.entrySet()) {
                String key = s.entryKeys.get(w.getKey());
                long folderId = Long.parseLong(key.substring(0, key.indexOf('\n')));
                Folder f = s.folders.get(folderId);
                if (f == null || (onlyFolder != 0 && folderId != onlyFolder)) {
                    continue;
                }
                String rel = key.substring(key.indexOf('\n') + 1);
                String now = entrySignature(f, rel);
                if (!now.equals(w.getValue())) {
                    w.setValue(now);
                    entries.add(entry(s, f, rel, resolve(f, rel), null));
                }
            }
        }
        for (SyncEntry[] node : nodes) {
            emit(c -> c.nodeChanged(node));
        }
        if (!entries.isEmpty()) {
            SyncEntry[] changed = entries.toArray(new SyncEntry[0]);
            emit(c -> c.entryChanged(changed));
        }
    }

    /** The core's watcher: while the core runs, files changed on disk are found once a second. */
    private static void watch(State s) {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (LOCK) {
                if (state != s || !s.started) {
                    return;
                }
            }
            scan(0);
        }
    }

    // ---- jobs (files sent by link) ------------------------------------------------------------

    /**
     * A job that sends files: the files (paths) are offered under a new key, to the contacts of
     * abKeys; its link is getMasterJobLink. -1 when a path is not a file.
     */
    @Implementation
    protected static long addJob(String[] paths, String[] abKeys) {
        if (paths == null || paths.length == 0) {
            return -1;
        }
        List<File> files = new ArrayList<>();
        for (String p : paths) {
            File file = p != null ? new File(p) : null;
            if (file == null || !file.exists()) {
                return -1;
            }
            files.add(file);
        }
        synchronized (LOCK) {
            State s = st();
            Job j = new Job();
            j.id = s.nextId++;
            j.key = "J" + random(32);
            j.keys = abKeys != null ? abKeys.clone() : new String[0];
            j.files.addAll(files);
            j.created = now();
            j.expire = j.created + preference(s, "transfer_job_expiration_days") * DAY;
            j.state = TransferJob.TransferJobState.SEEDING.ordinal();
            j.link = LINK_BASE + "#k=" + j.key + "&n=" + files.size() + "&e=" + j.expire;
            s.jobs.put(j.id, j);
            record(s, 0, "Sending " + files.size() + " file(s): " + files.get(0).getName(), null);
            return j.id;
        }
    }

    @Implementation
    protected static String getMasterJobLink(long jobIndex) {
        synchronized (LOCK) {
            Job j = st().jobs.get(jobIndex);
            return j != null && !j.slave ? j.link : "";
        }
    }

    /**
     * A job that receives the files of a link (or key) into path (the download directory when
     * empty). A job sent from this core is received at once: its files are copied.
     */
    @Implementation
    protected static AddTransferResult addSlaveJob(String path, String key) {
        Map<String, String> params = parseLink(key);
        String jobKey = params != null ? params.get("k") : null;
        if (jobKey == null || !isSecret(jobKey, 'J')) {
            return AddTransferResult.create(ERR_BAD_LINK, 0);
        }
        long expire = parseLong(params.get("e"));
        if (expire > 0 && expire < now()) {
            return AddTransferResult.create(ERR_LINK_EXPIRED, 0);
        }
        Job j;
        List<File> sources = new ArrayList<>();
        synchronized (LOCK) {
            State s = st();
            String dir = path != null && !path.isEmpty() ? path : (s.downloadDir != null ? s.downloadDir : s.homeDir);
            if (dir == null || (!new File(dir).isDirectory() && !new File(dir).mkdirs())) {
                return AddTransferResult.create(ERR_BAD_PATH, 0);
            }
            j = new Job();
            j.id = s.nextId++;
            j.slave = true;
            j.key = jobKey;
            j.dir = dir;
            j.created = now();
            j.expire = expire;
            j.state = TransferJob.TransferJobState.WORKING.ordinal();
            for (Job sent : s.jobs.values()) {
                if (!sent.slave && sent.key.equals(jobKey)) {
                    sources.addAll(sent.files);
                }
            }
            s.jobs.put(j.id, j);
        }
        List<String> received = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (File src : sources) {
            File dst = new File(j.dir, src.getName());
            if (copyTree(src, dst)) {
                received.add(dst.getAbsolutePath());
            } else {
                missing.add(src.getName());
            }
        }
        synchronized (LOCK) {
            for (String r : received) {
                j.files.add(new File(r));
            }
            if (!missing.isEmpty()) {
                warn(j, TransferWarning.WarningType.NO_SOURCE.ordinal(), missing);
            }
            if (!sources.isEmpty()) {
                j.state = TransferJob.TransferJobState.COMPLETED.ordinal();
                j.finished = now();
            }
            record(st(), 0, "Receiving files into " + j.dir, null);
        }
        for (String r : received) {
            emit(c -> c.fileDownloaded(r));
        }
        forceNotifyFilesChange(received.toArray(new String[0]));
        return AddTransferResult.create(OK, j.id);
    }

    private static boolean copyTree(File src, File dst) {
        try {
            if (src.isDirectory()) {
                dst.mkdirs();
                for (File c : children(src, false)) {
                    copyTree(c, new File(dst, c.getName()));
                }
            } else {
                dst.getParentFile().mkdirs();
                Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.COPY_ATTRIBUTES);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Implementation
    protected static TransferJob[] getJobs() {
        synchronized (LOCK) {
            State s = st();
            List<TransferJob> list = new ArrayList<>();
            for (Job j : s.jobs.values()) {
                list.add(buildJob(s, j));
            }
            return list.toArray(new TransferJob[0]);
        }
    }

    @Implementation
    protected static void removeTransfer(long jobId) {
        boolean removed;
        synchronized (LOCK) {
            State s = st();
            removed = s.jobs.remove(jobId) != null;
        }
        if (!removed) {
            removeFolder(jobId, false);
            return;
        }
        emit(c -> c.transferRemoved(jobId, false));
    }

    /**
     * What this core meets while a job works on a file it cannot handle (there are no peers to meet
     * it here): a warning of the type (TransferWarning.WarningType ordinal) on the job's file.
     */
    public static void raiseWarning(long jobId, int warningType, String file) {
        synchronized (LOCK) {
            Job j = st().jobs.get(jobId);
            if (j != null) {
                warn(j, warningType, Arrays.asList(file));
            }
        }
    }

    /** A warning of the type on the job's files (paths in the job); no source and invalidated files as a tree. */
    private static void warn(Job j, int warningType, List<String> files) {
        int id = j.warnings.size() + 1;
        boolean tree = warningType == TransferWarning.WarningType.NO_SOURCE.ordinal()
                || warningType == TransferWarning.WarningType.INVALIDATED_FILES.ordinal();
        j.warnings.add(tree ? TransferWarningTree.create(id, warningType, now(), files.size(), files.get(0))
                : TransferWarningFiles.Companion.create(id, warningType, now(), files.size(), files.get(0)));
        j.warningFiles.put(id, new ArrayList<>(files));
    }

    private static List<String> warningFiles(long jobIndex, int warningIndex) {
        Job j = st().jobs.get(jobIndex);
        List<String> files = j != null ? j.warningFiles.get(warningIndex) : null;
        return files != null ? files : new ArrayList<>();
    }

    /** The files of a job's warning. */
    @Implementation
    protected static String[] getTransferWarningFilesInfo(long jobIndex, int warningIndex) {
        synchronized (LOCK) {
            return warningFiles(jobIndex, warningIndex).toArray(new String[0]);
        }
    }

    /** One file of a job's warning. */
    @Implementation
    protected static String[] getTransferWarningInfo(long jobIndex, int warningIndex, int warningEntryIndex) {
        synchronized (LOCK) {
            List<String> files = warningFiles(jobIndex, warningIndex);
            return warningEntryIndex >= 0 && warningEntryIndex < files.size()
                    ? new String[]{files.get(warningEntryIndex)} : new String[0];
        }
    }

    /** The files and folders of a job's warning directly in folderPath ("/" is the job's top). */
    @Implementation
    protected static TransferWarningTreeEntry[] getTransferWarningTreeInfo(long jobIndex, int warningIndex,
            String folderPath) {
        synchronized (LOCK) {
            String prefix = relative(folderPath).isEmpty() ? "" : relative(folderPath) + "/";
            Map<String, TransferWarningTreeEntry> entries = new LinkedHashMap<>();
            for (String file : warningFiles(jobIndex, warningIndex)) {
                String rel = relative(file);
                if (rel.startsWith(prefix) && rel.length() > prefix.length()) {
                    String rest = rel.substring(prefix.length());
                    String name = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
                    entries.putIfAbsent(name, TransferWarningTreeEntry.create(name, rest.contains("/")));
                }
            }
            return entries.values().toArray(new TransferWarningTreeEntry[0]);
        }
    }

    @Implementation
    protected static void ignoreTransferWarning(long jobIndex, int warningIndex) {
        synchronized (LOCK) {
            st().ignoredWarnings.add(jobIndex + ":" + warningIndex);
        }
    }

    @Implementation
    protected static void ignoreAllTransferWarning(long jobIndex) {
        synchronized (LOCK) {
            st().ignoredWarnings.add(jobIndex + ":*");
        }
    }

    // ---- access requests ----------------------------------------------------------------------

    /**
     * What a peer's request for access to a folder delivers to this core (there are no peers
     * here: tests and tools call it). The request is listed by getRequests.
     */
    public static void receiveAccessRequest(long folderId, String userName, String fingerprint, int requestedAccess,
            String ip) {
        synchronized (LOCK) {
            Request r = new Request();
            r.folderId = folderId;
            r.time = now();
            r.requested = requestedAccess;
            r.granted = AccessType.NO_ACCESS.ordinal();
            r.user = userName;
            r.name = userName;
            r.fingerprint = fingerprint;
            r.ip = ip;
            st().requests.add(r);
        }
    }

    @Implementation
    protected static AccessRequestEntry[] getRequests() {
        synchronized (LOCK) {
            State s = st();
            List<AccessRequestEntry> list = new ArrayList<>();
            for (Request r : s.requests) {
                Folder f = s.folders.get(r.folderId);
                list.add(AccessRequestEntry.create(r.pending, r.time, r.folderId, r.requested, r.granted, r.user,
                        r.name, r.fingerprint, f != null ? f.name : "", r.ip));
            }
            return list.toArray(new AccessRequestEntry[0]);
        }
    }

    private static Request pendingRequest(State s, long folderId, String permission) {
        for (Request r : s.requests) {
            if (r.pending && r.folderId == folderId
                    && (r.fingerprint.equals(permission) || r.user.equals(permission))) {
                return r;
            }
        }
        return null;
    }

    /** Grants the pending request (of the user or fingerprint permission) with role (AccessType). */
    @Implementation
    protected static void allowRequest(long jobId, String permission, int role) {
        synchronized (LOCK) {
            State s = st();
            Request r = pendingRequest(s, jobId, permission);
            Folder f = s.folders.get(jobId);
            if (r == null || f == null) {
                return;
            }
            r.pending = false;
            r.granted = role >= 0 && role < AccessType.values().length ? role : r.requested;
            String userId = hex("user:" + r.fingerprint, 32);
            f.users.put(userId, r.granted);
            f.userNames.put(userId, r.name);
            record(s, 0, "Access granted to " + r.name, f);
        }
    }

    @Implementation
    protected static void denyRequest(long jobId, String permission) {
        synchronized (LOCK) {
            State s = st();
            Request r = pendingRequest(s, jobId, permission);
            if (r != null) {
                s.requests.remove(r);
                record(s, 1, "Access denied to " + r.name, s.folders.get(jobId));
            }
        }
    }

    // ---- linked devices (the master folder) ---------------------------------------------------

    private static Folder masterFolder(State s) {
        if (s.master == null) {
            int[] code = new int[1];
            String base = s.workingDir != null ? s.workingDir : (s.homeDir != null ? s.homeDir : ".");
            Folder f = addFolder(s, new File(base, "master").getPath(), "", 0, false, code);
            if (f == null) {
                return null;
            }
            s.folders.remove(f.id);
            f.master = true;
            s.master = f;
            s.masterLink = LINK_BASE + "#k=" + readOnlySecret(f.secret) + "&d=" + encode(deviceName(s));
        }
        return s.master;
    }

    /** Makes this device's master folder (the one its linked devices share). 0 when made. */
    @Implementation
    protected static int createMasterFolder(boolean readOnly, String cn) {
        synchronized (LOCK) {
            return masterFolder(st()) != null ? OK : ERR_BAD_PATH;
        }
    }

    @Implementation
    protected static SyncFolder getMasterFolder() {
        synchronized (LOCK) {
            State s = st();
            return s.master != null ? buildFolder(s, s.master) : null;
        }
    }

    @Implementation
    protected static MasterFolderInfo[] getMasterFolders() {
        synchronized (LOCK) {
            State s = st();
            List<MasterFolderInfo> list = new ArrayList<>();
            for (Map.Entry<Long, String> r : s.remote.entrySet()) {
                list.add(MasterFolderInfo.create(r.getKey(), MasterFolderInfo.Type.NORMAL.ordinal(),
                        MasterFolderInfo.Status.NORMAL.ordinal(), r.getValue(), now()));
            }
            return list.toArray(new MasterFolderInfo[0]);
        }
    }

    /** A folder of a linked device connected here, at path (its id kept); null when path is wrong. */
    private static Folder connectRemote(State s, long id, String path) {
        Folder f = addFolder(s, path, "", 0, false, new int[1]);
        if (f != null) {
            s.folders.remove(f.id);
            f.id = id;
            s.folders.put(id, f);
            s.remote.remove(id);
        }
        return f;
    }

    /** What a linked device delivers to this core when it adds a folder (there is none here): its path there. */
    public static long offerRemoteFolder(String path) {
        synchronized (LOCK) {
            State s = st();
            long id = s.nextId++;
            s.remote.put(id, path);
            return id;
        }
    }

    /** The devices linked through the master folder: this one, and those linked here (offline, as no peer is reached). */
    @Implementation
    protected static MasterDevice[] getMasterFolderDevices() {
        synchronized (LOCK) {
            State s = st();
            if (s.master == null) {
                return new MasterDevice[0];
            }
            File dir = new File(s.master.path);
            List<MasterDevice> list = new ArrayList<>();
            list.add(MasterDevice.create(true, true, deviceId(s), deviceName(s), dir.getUsableSpace(),
                    dir.getTotalSpace(), MasterDevice.DeviceType.MOBILE.ordinal(), 2 /* SyncLevel.SYNCED */));
            for (Map.Entry<String, String> d : s.linked.entrySet()) {
                list.add(MasterDevice.create(false, false, d.getKey(), d.getValue(), 0, 0,
                        MasterDevice.DeviceType.MOBILE.ordinal(), 0 /* SyncLevel.DISCONNECTED */));
            }
            return list.toArray(new MasterDevice[0]);
        }
    }

    /** This device's link; a device with an identity has its master folder. */
    @Implementation
    protected static String getMasterFolderConnectLink() {
        synchronized (LOCK) {
            State s = st();
            if (s.userName != null) {
                masterFolder(s);
            }
            return s.masterLink != null ? s.masterLink : "";
        }
    }

    /**
     * Links another device, by its connect link or key, to this identity (its master folder); an empty
     * link starts linking from this device (making its master folder). 0 when linked or started.
     */
    @Implementation
    protected static int linkToMaster(String connectLink, boolean setOfficeMode, boolean useLan) {
        synchronized (LOCK) {
            State s = st();
            if (connectLink == null || connectLink.isEmpty()) {
                if (masterFolder(s) == null) {
                    return ERR_BAD_PATH;
                }
                s.linking = true;
                return OK;
            }
            Map<String, String> params = parseLink(connectLink);
            String key = params != null ? readOnlySecret(params.get("k")) : "";
            if (key.isEmpty()) {
                return ERR_BAD_LINK;
            }
            if (s.master != null && key.equals(readOnlySecret(s.master.secret))) {
                return ERR_SECRET_IN_USE;
            }
            if (masterFolder(s) == null) {
                return ERR_BAD_PATH;
            }
            s.linked.put(hex("device:" + key, 40), params.getOrDefault("d", key.substring(1, 9)));
            s.linking = true;
            return OK;
        }
    }

    /**
     * Undoes this device's link: a linking under way stops, and this device leaves its identity (the
     * identity, its master folder and link, and the devices and folders it brought go).
     */
    @Implementation
    protected static int cancelLinkDevice() {
        synchronized (LOCK) {
            State s = st();
            boolean was = s.linking || s.userName != null;
            s.linking = false;
            s.userName = s.fingerprint = s.userId = s.identityKey = s.masterLink = null;
            s.master = null;
            s.linked.clear();
            s.remote.clear();
            return was ? OK : ERR_NOT_FOUND;
        }
    }

    @Implementation
    protected static int addFolderToMasterDevice(long folderId, String deviceId, boolean slave) {
        synchronized (LOCK) {
            State s = st();
            if (deviceId == null && s.remote.containsKey(folderId)) {
                // This device: the folder of a linked device is connected in the download directory.
                String dir = s.downloadDir != null ? s.downloadDir : s.homeDir;
                return connectRemote(s, folderId, new File(dir, new File(s.remote.get(folderId)).getName()).getPath()) != null
                        ? OK : ERR_BAD_PATH;
            }
            if (!s.folders.containsKey(folderId) || deviceId == null) {
                return ERR_NOT_FOUND;
            }
            s.folderDevices.computeIfAbsent(folderId, k -> new LinkedHashSet<>()).add(deviceId);
            return OK;
        }
    }

    @Implementation
    protected static void addFolderToMasterDevices(long folderId, String[] deviceIds) {
        for (String id : deviceIds != null ? deviceIds : new String[0]) {
            addFolderToMasterDevice(folderId, id, false);
        }
    }

    @Implementation
    protected static void removeMasterFolderFromAllDevices(long folderId) {
        synchronized (LOCK) {
            st().remote.remove(folderId);
            st().folderDevices.remove(folderId);
        }
    }

    // ---- the objects handed back, built with the synccore factories ---------------------------

    private static TransferStats zeroStats() {
        return TransferStats.create(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0, 0);
    }

    private static TransferSize size(long[] w) {
        int files = (int) w[1];
        return TransferSize.create(w[0], files, w[0], files, w[0], files, w[0], files, 0, 0, 0, 0, w[0], files);
    }

    static SyncFolder buildFolder(State s, Folder f) {
        File dir = new File(f.path);
        boolean present = dir.isDirectory();
        long[] w = present ? walk(dir, true) : new long[]{0, 0, f.mtime};
        boolean allowed = networkAllowed(s, f);
        TransferStatus status = f.paused ? TransferStatus.PAUSED
                : !present ? TransferStatus.INVALID
                : !allowed ? TransferStatus.STOPPED
                : TransferStatus.NOPEERS;
        TransferFCInfo fc = TransferFCInfo.create(f.path, f.fcType, true, false, false, false, 0, 0, 0, 0,
                present ? 0 : 1, TransferQueuesSize.create(0, 0, 0, 0));
        BaseTransfer base = BaseTransfer.create(f.id, BaseTransfer.TransferType.SYNC_FOLDER.ordinal(),
                status.ordinal(), size(w), zeroStats(), 0, f.dateAdded, f.paused, false, f.name,
                present ? 0 : ERR_BAD_PATH, present ? 0 : 1, 0, false, peers(s, f, null).size(), 0, 0, 0, 0, fc, f.path, allowed,
                f.minInterface, f.ssids.toArray(new String[0]));
        int typeFlag = f.access | (f.selective ? FolderAccessType.Selective : 0);
        return SyncFolder.create(base, f.path, f.secret, typeFlag, status.ordinal(), f.master, f.selective, false,
                w[2], f.managed, f.settings, SyncTrashFolder.create(new File(f.path, ".sync/Archive").getPath(),
                        (int) preference(s, "sync_trash_ttl"), 0));
    }

    static TransferJob buildJob(State s, Job j) {
        long[] w = {0, 0, j.created};
        List<SyncEntry> first = new ArrayList<>();
        for (File file : j.files) {
            long[] fw = walk(file, false);
            w[0] += fw[0];
            w[1] += fw[1];
            if (first.size() < 3) {
                first.add(SyncEntry.create(entryId(s, j.id, file.getName()), j.id, file.isDirectory() ? 2 : 1,
                        file.exists(), true, file.exists(), 100, file.isDirectory() ? 0 : file.length(),
                        file.lastModified() / 1000, file.getName(), file.getAbsolutePath(), null, true, false, false,
                        false, null));
            }
        }
        int state = j.state;
        if (!j.slave && j.expire > 0 && j.expire < now()) {
            state = TransferJob.TransferJobState.EXPIRED.ordinal();
        }
        TransferStatus status = j.paused ? TransferStatus.PAUSED
                : state == TransferJob.TransferJobState.COMPLETED.ordinal() ? TransferStatus.SYNCED
                : TransferStatus.NOPEERS;
        String name = j.files.isEmpty() ? j.key.substring(1, 9) : j.files.get(0).getName();
        String dir = j.dir != null ? j.dir : (j.files.isEmpty() ? "" : j.files.get(0).getParent());
        TransferFCInfo fc = TransferFCInfo.create(dir, j.slave ? 1 : 0, true, false, false, false, 0, 0, 0, 0, 0,
                TransferQueuesSize.create(0, 0, 0, 0));
        BaseTransfer base = BaseTransfer.create(j.id, BaseTransfer.TransferType.TRANSFER_JOB.ordinal(),
                status.ordinal(), size(w), zeroStats(), 0, j.created, j.paused, false, name, 0, 0,
                getTransferErrors(j.id).length, false, 0, 0, 0,
                j.finished, j.finished, fc, dir, true, 0, new String[0]);
        int type = (j.slave ? TransferJob.TransferJobType.FILES_SLAVE : TransferJob.TransferJobType.FILES_MASTER).ordinal();
        return TransferJob.create(base, type, state, j.expire, j.finished, name, first.toArray(new SyncEntry[0]));
    }
}
