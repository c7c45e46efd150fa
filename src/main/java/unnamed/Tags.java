package unnamed;

/**
 * Log tags of the app's screens.
 */
public final class Tags {

    public static String of(String name) {
        return name;
    }
}
