package unnamed;

/** Debug switches: logging prints each usage event. */
public final class DebugFlags {
    public static boolean logging = false;
}
