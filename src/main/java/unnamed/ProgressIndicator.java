package unnamed;

/**
 * The progress of the settings migration from the older app, in percent; 0 when none is under
 * way. MultiReceiver kind 2 sets it back to 0 when the older app has answered.
 */
public final class ProgressIndicator {
    public static volatile int progress;

    public static void update(int value) {
        progress = value;
    }
}
