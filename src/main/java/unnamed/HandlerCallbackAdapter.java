/*
 * Handler callback that delivers the pending results of an ObserverHub's observers on the
 * handler's thread. Message 0 flushes each observer marked cancelled and not completed, resetting
 * its pending completion; message 1 dispatches an event, marks every observer completed, flushes
 * the cancelled ones a last time, clears the set and marks the hub dispatched. Any other message
 * code is ignored but still reported as handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class HandlerCallbackAdapter implements Handler.Callback {

    public final ObserverHub host;

    public HandlerCallbackAdapter(ObserverHub observerHub) {
        super();
        host = observerHub;
    }

    @Override
    public final boolean handleMessage(Message m) {
        ObserverHub h = host;
        int i = m.what;
        if (i != 0) {
            if (i == 1) {
                h.dispatch(m.arg1, (ListenerEvent) m.obj);
                h.clearPending();
                // Iterating the copy-on-write set works on a snapshot, so changes made during
                // onResult do not disturb the loop.
                for (ObjectKeyWrapper keyWrapper : (CopyOnWriteArraySet<ObjectKeyWrapper>) h.observers) {
                    keyWrapper.completed = true;
                    if (keyWrapper.cancelled) {
                        Completion completion = keyWrapper.observers.build();
                        h.listener.onResult(keyWrapper.key, completion);
                    }
                }
                h.observers.clear();
                h.dispatched = true;
            }
        } else {
            for (ObjectKeyWrapper keyWrapper : (CopyOnWriteArraySet<ObjectKeyWrapper>) h.observers) {
                if (!keyWrapper.completed && keyWrapper.cancelled) {
                    Completion completion = keyWrapper.observers.build();
                    // A fresh PendingCompletion replaces the built one and the flag is reset, so
                    // later results collect separately.
                    keyWrapper.observers = new PendingCompletion(2);
                    keyWrapper.cancelled = false;
                    h.listener.onResult(keyWrapper.key, completion);
                }
                // Stop early when another flush is already queued
                if (h.handlerHolder.handler.hasMessages(0)) {
                    break;
                }
            }
        }
        // true tells the Handler the message was consumed, whatever its what value.
        return true;
    }
}
