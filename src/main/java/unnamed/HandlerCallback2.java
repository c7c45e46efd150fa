/*
 * Mutable pair of a Handler and a MediaEventListener, both initially null.
 */
package unnamed;

import android.os.Handler;

public final class HandlerCallback2 {
   public Handler handler;
   public MediaEventListener listener;
}
