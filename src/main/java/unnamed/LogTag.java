package unnamed;

/**
 * Log tags: create(name) gives "RSync_" + name, like FormatUtils.makeTag; DEFAULT is the tag of
 * the app-wide utilities.
 */
public final class LogTag {
    public static final String DEFAULT = FormatUtils.TAG;

    public static String create(String name) {
        return FormatUtils.makeTag(name);
    }
}
