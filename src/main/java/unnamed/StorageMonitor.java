package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Follows storages being mounted or removed: event 87 (storages changed). */
public final class StorageMonitor extends BroadcastReceiver {
    public static final StorageMonitor instance = new StorageMonitor();
    public static final String TAG = CoroutineUtils.tag("StorageMonitor");
    private boolean started;

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addDataScheme("file");
        BroadcastRegistrar.registerReceiverSafe((Context) AppHolder.holder.context, this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(TAG, "storage " + intent.getAction() + " " + intent.getData());
        Analytics.getInstance().postEvent(87);
    }
}
