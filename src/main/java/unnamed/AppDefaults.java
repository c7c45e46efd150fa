package unnamed;

import android.os.Build;
import android.os.Environment;

/** Defaults of the settings whose stored value may be missing. */
public final class AppDefaults {
    /** The root of the shared storage. */
    public static final String basePath = Environment.getExternalStorageDirectory().getPath();

    /** Downloads go to the default download folder until the user picks another one. */
    public static String defaultDownloadPath() {
        return AppPrefs.getDefaultDownloadPath();
    }

    /** Before API 26 (no channels) the status notification defaults to low priority. */
    public static boolean defaultHighPriority() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
