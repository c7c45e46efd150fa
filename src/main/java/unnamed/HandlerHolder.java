package unnamed;

import android.os.Handler;

/**
 * Holds a handler for one session; active starts false and is only read or set by callers.
 */
public final class HandlerHolder {
    public final Handler handler;
    public final Session session;
    public boolean active;

    public HandlerHolder(Session session, Handler handler) {
        this.handler = handler;
        this.session = session;
    }
}
