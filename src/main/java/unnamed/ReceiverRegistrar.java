package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Stateless helper. Every argument, including flags, is passed unchanged to ContextReceivers.
 */
public abstract class ReceiverRegistrar {
  /**
   * Registers a receiver for the given filter, run on the given handler, with the given flags.
   */
  public static void registerReceiver(
      Context context,
      BroadcastReceiver receiver,
      IntentFilter filter,
      Handler scheduler,
      int flags
  ) {
    context.registerReceiver(receiver, filter, null, scheduler, flags);
  }
}
