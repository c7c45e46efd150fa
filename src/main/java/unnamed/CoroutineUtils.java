package unnamed;

import android.graphics.Point;
import android.os.Trace;

/**
 * Log tag builders ("RSync_" + name, under the many names the code calls them by), trace
 * sections, and the size of the centred dialog frame on large screens.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static String tag(String name) {
        return FormatUtils.LOG_PREFIX.concat(name);
    }

    public static String makeTag(String name) {
        return tag(name);
    }

    public static String createTag(String name) {
        return tag(name);
    }

    public static String buildTag(String name) {
        return tag(name);
    }

    public static String register(String name) {
        return tag(name);
    }

    public static String registerTag(String name) {
        return tag(name);
    }

    public static String getString(String name) {
        return tag(name);
    }

    public static String initialize(String name) {
        return tag(name);
    }

    public static String localize(String name) {
        return tag(name);
    }

    public static String logTag(String name) {
        return tag(name);
    }

    public static String lookup(String name) {
        return tag(name);
    }

    public static String tagFor(String name) {
        return tag(name);
    }

    public static String toTag(String name) {
        return tag(name);
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }

    /**
     * Size of the dialog frame for a screen: 600 x 640 dp at most, and never more than 90% of
     * either side.
     */
    public static Point computeDialogSize(Point screen) {
        int width = Math.min(FormatUtils.dp(600), (int) (screen.x * 0.9f));
        int height = Math.min(FormatUtils.dp(640), (int) (screen.y * 0.9f));
        return new Point(width, height);
    }
}
