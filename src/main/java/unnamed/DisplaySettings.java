package unnamed;

/**
 * How the status notification shows: hideActions leaves out its sleep / sync-now action (the Exit
 * action stays).
 */
public final class DisplaySettings {
    private static final DisplaySettings INSTANCE = new DisplaySettings();

    public boolean hideActions;

    private DisplaySettings() {
    }

    public static DisplaySettings getInstance() {
        return INSTANCE;
    }
}
