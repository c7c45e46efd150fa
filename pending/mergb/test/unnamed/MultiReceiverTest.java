package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MultiReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkTypeFollowsConnectivityChanges() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkTypeReporter reporter = new NetworkTypeReporter(context);
        List<Integer> heard = new ArrayList<>();
        reporter.listeners.add(heard::add);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(2, reporter.getNetworkType());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(List.of(2, 1), heard);
    }

    @Test
    public void lteIsToldFrom5gNonStandAloneByTheDisplayInfo() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        shadowOf(context.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(
                ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE,
                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        NetworkTypeReporter reporter = new NetworkTypeReporter(context);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(10, reporter.getNetworkType());
    }

    @Test
    public void eachKindReachesItsTarget() {
        List<String> calls = new ArrayList<>();
        context.registerReceiver(new MultiReceiver((Refresher) () -> calls.add("refresh"), 4), new IntentFilter("REFRESH"));
        MainThreadPoster poster = new MainThreadPoster(new Handler(Looper.getMainLooper())) {
            @Override
            public void post() {
                calls.add("post on " + Thread.currentThread().getName());
            }
        };
        context.registerReceiver(new MultiReceiver(poster, 5), new IntentFilter("VOLUME"));

        broadcast("REFRESH");
        broadcast("VOLUME");
        assertEquals(List.of("refresh", "post on " + Looper.getMainLooper().getThread().getName()), calls);
    }
}
