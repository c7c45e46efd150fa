package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

/** Text patterns, and the dp and version helpers the views use. */
public final class Patterns {
    public static final Pattern EMAIL_PATTERN = android.util.Patterns.EMAIL_ADDRESS;
    public static final Pattern PATTERN = EMAIL_PATTERN;
    public static final Pattern pattern = PATTERN;

    public static int dpToPx(int dp) {
        return FormatUtils.dp(dp);
    }

    /** The version name of the package; withCode appends the version code, e.g. "1.0 (1)". */
    public static String getVersionName(int flags, Context context, boolean withCode) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
            return withCode ? info.versionName + " (" + info.versionCode + ")" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
