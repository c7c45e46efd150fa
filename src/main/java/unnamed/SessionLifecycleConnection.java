/*
 * Service connection for the session lifecycle client. On connect it wraps the binder in a
 * Messenger on the EventBus client and moves every queued message into a list. It then launches
 * SendQueuedMessagesTask, in a scope built from the client's context, to send them. On disconnect
 * it clears the messenger.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class SessionLifecycleConnection implements ServiceConnection
{

    public final EventBus client;

    public SessionLifecycleConnection(EventBus client) {
        this.client = client;
    }

    @Override
    public final void onServiceConnected(ComponentName unused, IBinder iBinder) {
        EventBus client = this.client;
        Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size " + ((LinkedBlockingDeque)client.queue).size());
        client.messenger = new Messenger(iBinder);
        ArrayList arrayList = new ArrayList();
        ((LinkedBlockingDeque)client.queue).drainTo(arrayList);
        AppInfo.startCoroutine(GcmMessages.scopeOf((CoroutineContext) client.context), new SendQueuedMessagesTask(client, arrayList, null));
    }

    @Override
    public final void onServiceDisconnected(ComponentName unused) {
        Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService");
        EventBus client = this.client;
        client.messenger = null;
        client.getClass();
    }
}
