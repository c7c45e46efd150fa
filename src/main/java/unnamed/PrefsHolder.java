package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The network the device is on: read when the monitor starts (InstanceProvider case 18) and read
 * again on update, e.g. once the location permission lets the app see the Wi-Fi name.
 */
public final class PrefsHolder {
    public static final Lazy instance = LazyKt.lazy(InstanceProvider.PROVIDER_18);

    public AtomicReference<NetworkStatus> state;

    /** Reads the network again; a change, or any read when force is set, is posted as event 55. */
    public final void update(boolean force) {
        NetworkStatus current = NetworkStatus.read((Context) AppHolder.instance.context);
        NetworkStatus previous = state.getAndSet(current);
        if (force || !current.equals(previous)) {
            Analytics.getInstance().post(55, current);
        }
    }
}
