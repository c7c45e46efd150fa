package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The device is shutting down or rebooting (registered by BaseApplication): event 96. */
public final class ShutdownReceiver extends BroadcastReceiver {
    public static final String TAG = CoroutineUtils.tag("ShutdownReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info(TAG, "device shutting down: " + intent.getAction());
        Analytics.getInstance().postEvent(96);
    }
}
