package unnamed;

/**
 * Follows the battery: the shared battery state (StateHolder) registers the BatteryReceiver, which
 * posts event 11 on each change; start() posts the state known now.
 */
public final class BatteryMonitor {
    public static final BatteryMonitor instance = new BatteryMonitor();

    public void start() {
        StateHolder holder = (StateHolder) StateHolder.DEFAULT_STATE.get();
        Analytics.getInstance().post(11, holder.state);
    }
}
