package unnamed;

import android.content.Context;

/**
 * The version the previous run recorded (BaseApplication reads it from the "backup" preferences
 * before storing the current one); StartActivity compares it with the running version.
 */
public final class AppVersionInfo {
    public static final String TAG = CoroutineUtils.makeTag("AppVersionInfo");
    public static Context context;
    public static String version;

    /** Logs the step from the recorded version to the running one. */
    public static void update() {
        Logger.info(TAG, "previous version " + version + ", running " + AppPrefs.getVersion());
    }
}
