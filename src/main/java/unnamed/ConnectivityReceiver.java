package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** CONNECTIVITY_ACTION (registered by BaseApplication): the network is read again. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ((PrefsHolder) PrefsHolder.instance.getValue()).update(false);
    }
}
