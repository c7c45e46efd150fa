/*
 * Static helper that forwards to the Context.registerReceiver overload taking a permission, a
 * Handler and an int flags argument. It returns that call's result: the first matching sticky
 * Intent, or null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverCompat {

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int i) {
        return context.registerReceiver(receiver, filter, permission, handler, i);
    }
}
