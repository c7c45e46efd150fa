/*
 * Static access to the app's SharedPreferences through one store installed by setPrefs; context
 * must also be set, since getters read prefs or context directly. Each getter supplies a default
 * when its key is absent, so a fresh install reads battery limit on at 15, cellular data allowed
 * and simple mode on. Saved sync folders are rebuilt from a JSON array stored under "folders".
 * Each writer commits one key synchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.ralvovio.syncbase.utils.IPUtils;
import com.ralvovio.synccore.FolderAccessType;
import com.ralvovio.synccore.FolderType;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.TransferFCInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppPrefs {
  /**
   * Resolves to "RSync_PreferencesManager" and tags the folder-parsing and version-lookup error
   * logs below.
   */
  public static final String TAG = "RSync_".concat("PreferencesManager");

  public static SharedPreferences prefs;
  /** Other names of prefs; BaseApplication keeps them the same object through setPrefs. */
  public static SharedPreferences preferences;
  public static SharedPreferences sharedPreferences;
  public static Context context;
  /**
   * One instance serves under all three names, so registering or unregistering any of them acts on
   * the same listener.
   */
  public static final PreferenceChangeLogger stateHolder = new PreferenceChangeLogger();
  /** Logs every preference change; registered on prefs at start. */
  public static final SharedPreferences.OnSharedPreferenceChangeListener changeListener = stateHolder;
  public static final SharedPreferences.OnSharedPreferenceChangeListener listener = stateHolder;

  /** Sets prefs and its other names to the same preferences. */
  public static void setPrefs(SharedPreferences preferences) {
    prefs = preferences;
    AppPrefs.preferences = preferences;
    sharedPreferences = preferences;
    // SettingsStore gets the same object, so both classes read and write a single store.
    SettingsStore.pref = preferences;
    SettingsStore.prefs = preferences;
  }

  /** The running app's version name. */
  public static String getVersion() {
    return getAppVersionName();
  }

  public static String version() {
    return getAppVersionName();
  }

  /** The core's default download directory: the download path the user chose. */
  public static String getDefaultDownloadDirectory() {
    return getDownloadPath();
  }

  public static boolean allowsMobileData() {
    return isCellularDataAllowed();
  }

  /** Whether the user has turned off sending usage data (SyncStatistics/send_statistic). */
  public static boolean isOptedOut() {
    // Reads a separate preferences file, not prefs. With no stored send_statistic the value is
    // false, so a fresh install counts as opted out.
    return !context.getSharedPreferences("SyncStatistics", 0).getBoolean("send_statistic", false);
  }

  public static boolean isDeepSleepEnabled() {
    return prefs.getBoolean("settingsDeepSleep", true);
  }

  public static String getDownloadPath() {
    // When download_path was never saved, the AppDefaults path is returned.
    // getDefaultDownloadDirectory and getRepoPath both end here.
    String defaultPath = AppDefaults.defaultDownloadPath();
    return prefs.getString("download_path", defaultPath);
  }

  public static String getDefaultDownloadPath() {
    String basePath = AppDefaults.basePath;
    // This fallback is the public Downloads directory plus SyncDownloads, used only when
    // downloads_default_path is unset; that key is separate from download_path.
    String defaultPath = new File(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS), "SyncDownloads").getPath();
    return prefs.getString("downloads_default_path", defaultPath);
  }

  public static boolean isBatteryLimitEnabled() {
    return prefs.getBoolean("battery_on", true);
  }

  public static int getBatteryLimit() {
    return prefs.getInt("battery_value", 15);
  }

  public static boolean isHighPriorityNotification() {
    // From API 26 on, the stored setting is ignored and high priority is always reported.
    if (Build.VERSION.SDK_INT >= 26) {
      return true;
    }
    boolean defaultHighPriority = AppDefaults.defaultHighPriority();
    return prefs.getBoolean("notification_high_priority", defaultHighPriority);
  }

  public static ArrayList getFolders() {
    ArrayList folders = new ArrayList<>();
    // A missing key yields an empty array, so the result is an empty list, never null.
    String jsonFolders = prefs.getString("folders", "[]");
    // A malformed entry or a missing required key ends parsing at that entry. Folders parsed
    // before it are kept and returned, and the error is only logged.
    try {
      JSONArray jsonArray = new JSONArray(jsonFolders);
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject obj = jsonArray.getJSONObject(i);
        String path = obj.getString("path");
        int type = obj.getInt("type");
        int accessType = obj.getInt("access_type");
        boolean selective = obj.getBoolean("selective");
        boolean managed = obj.getBoolean("managed");
        long totalLastSyncCompleted = obj.getLong("last_sync_time");
        long size = obj.getLong("local_size");
        // folder_id is the only optional field; an entry without it gets id 0.
        long id = obj.has("folder_id") ? obj.getLong("folder_id") : 0L;
        int transferType = obj.getInt("transfer_type");
        FolderType.getType(type);
        SyncFolder folder = new SyncFolder();
        folder.setId(id);
        folder.setPath(path);
        folder.setFolderType(FolderAccessType.getType(accessType));
        folder.setSelective(selective);
        folder.setManaged(managed);
        folder.setTotalLastSyncCompleted(totalLastSyncCompleted);
        folder.getSize().getCurrentCapacityOnDisk().setSize(size);
        // transfer_type is used as an ordinal into TransferFCInfo.Type, so an out-of-range value
        // throws and ends parsing as described above.
        folder.getFcInfo().setType(TransferFCInfo.Type.values()[transferType]);
        folders.add(folder);
      }
    } catch (Exception e) {
      Logger.error(TAG, "error while serializing folders", e);
    }
    return folders;
  }

  public static boolean isCellularDataAllowed() {
    return prefs.getBoolean("settingsUseCellularData", true);
  }

  public static String getAppVersionName() {
    String string;
    // Looks up this package's own info. On NameNotFoundException it logs the failure and returns
    // an empty string instead of throwing.
    try {
      string = context
          .getPackageManager()
          .getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      String tag = TAG;
      // The local log and the file copy happen only when Logger.enabled is set; the RemoteLogger
      // call below runs either way.
      if (Logger.enabled) {
        Log.w(tag, "get versionName error ", e);
        SimpleDateFormat dateFormat = LogFileWriter.dateFormat;
        LogFileWriter writer = LogFileWriterHolder.instance;
        writer.write("W", tag, "get versionName error \n" + Log.getStackTraceString(e));
      }
      Locale locale = Locale.US;
      RemoteLogger.log(5, tag, "get versionName error  - " + e.getMessage());
      string = "";
    }
    return string;
  }

  public static boolean isNetworkAvailableForSync() {
    // True only when some network is connected and either cellular use is allowed or Wi-Fi is
    // connected. For example, with cellular off and only mobile data up, the result is false.
    boolean allowToUseCellular = isCellularDataAllowed();
    boolean isWiFiConnected = IPUtils.wifiIsConnected(context);
    return IPUtils.networkIsConnected(context) && (allowToUseCellular || isWiFiConnected);
  }

  public static boolean isSimpleMode() {
    return prefs.getBoolean("simple_mode", true);
  }

  public static void putBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(key, value);
    // commit writes before returning and blocks the calling thread; putInt, putLong and putString
    // do the same.
    editor.commit();
  }

  public static void setIdentityV2(boolean enable) {
    putBoolean("identity_2.0", enable);
  }

  /**
   * Takes the value before the key, unlike putBoolean and putString, so callers must keep the
   * argument order straight.
   */
  public static void putInt(int value, String key) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(key, value);
    editor.commit();
  }

  public static void putLong(long value, String key) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong(key, value);
    editor.commit();
  }

  public static void putString(String key, String value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    editor.commit();
  }

  /** The download path: after a migration, a content: URI here makes the user choose a folder. */
  public static String getRepoPath() {
    return getDownloadPath();
  }

  public static void setMigrationComplete(boolean complete) {
    putBoolean("migration_complete", complete);
  }
}
