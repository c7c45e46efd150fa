package unnamed;

import com.ralvovio.synccore.CoreUtils;

/** Turns the core's debug logs on or off (pref debug_core_logs). */
public final class CoreLogging {
    public static final CoreLogging instance = new CoreLogging();
    public static final String TAG = CoroutineUtils.tag("CoreLogging");

    public boolean enabled;

    public void enable() {
        set(true);
    }

    public void disable() {
        set(false);
    }

    private void set(boolean enable) {
        enabled = enable;
        Logger.debugCoreLogs = enable;
        Logger.info(TAG, "core debug logs " + (enable ? "on" : "off"));
        CoreUtils.INSTANCE.enableDebugLogs(enable);
    }
}
