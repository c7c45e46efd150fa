/*
 * Holds a four-part version number, compares two versions part by part with major first, and
 * prints them as dotted text.
 */
package unnamed;

import java.util.Locale;

public final class Version implements Comparable {
    public static final String TAG;
    public int major;
    public int minor;
    public int patch;
    public int build;

    public final int compareVersions(Version other) {
        int result = major - other.major;
        if (result != 0) {
            return result;
        }
        int minorResult = minor - other.minor;
        if (minorResult != 0) {
            return minorResult;
        }
        int patchResult = patch - other.patch;
        if (patchResult != 0) {
            return patchResult;
        }
        return build - other.build;
    }

    @Override
    public final int compareTo(Object other) {
        return compareVersions((Version) other);
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        return major + "." + minor + "." + patch + "." + build;
    }

    static {
        TAG = CoroutineUtils.makeTag("Version");
    }
}
