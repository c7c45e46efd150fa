package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;

/**
 * Tells a 4G network from a 5G non-stand-alone one, which ConnectivityManager reports alike:
 * MultiReceiver kind 3 listens with it once (service state before API 31, display info after).
 */
public final class NetworkPhoneStateListener extends PhoneStateListener {
    public final NetworkTypeReporter reporter;

    public NetworkPhoneStateListener(NetworkTypeReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        String state = serviceState == null ? "" : serviceState.toString();
        boolean nr = state.contains("nrState=CONNECTED") || state.contains("nrState=NOT_RESTRICTED");
        NetworkTypeReporter.updateNetworkType(reporter, nr ? 10 : 5);
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE;
        NetworkTypeReporter.updateNetworkType(reporter, nr ? 10 : 5);
    }
}
