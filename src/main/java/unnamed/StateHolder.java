/*
 * Mutable BatteryState holder with a shared ServiceLocator2 default built at class load.
 */
package unnamed;

public final class StateHolder {
    public BatteryState state;
    public static final ServiceLocator2 DEFAULT_STATE;

    static {
        DEFAULT_STATE = new ServiceLocator2(InstanceProvider.PROVIDER_2);
    }
}
