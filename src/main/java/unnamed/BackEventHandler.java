/*
 * Handles a back event by finding the last enabled callback in a back dispatcher's callback list.
 * Both branches walk the dispatcher's list b backwards from its end and stop at the first entry
 * whose enabled flag is set. If no entry is enabled, the result is null. With kind 0 the callback
 * found is stored in the dispatcher's field c. Other kinds run the same search.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.util.ListIterator;

public final class BackEventHandler extends Lambda implements ObjectFunction {
    public final int kind;
    public final androidx.activity.b dispatcher;
    public BackEventHandler(androidx.activity.b dispatcher, int kind) {
        super(1);
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                BackEventWrapper backEventWrapper = (BackEventWrapper) object;
                wx.l(backEventWrapper, "backEvent");
                DequeList callbacks = dispatcher.b;
                // Starting the iterator at size() places it past the last element, so previous()
                // visits entries from last to first; an empty list skips straight to null.
                ListIterator listIterator = callbacks.listIterator(callbacks.size());
                Object previous;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        previous = null;
                        break;
                    }
                    previous = listIterator.previous();
                    if (((BackCallback) previous).enabled) {
                        break;
                    }
                }
                // Overwrites c on every event, including with null when no callback is enabled.
                dispatcher.c = (BackCallback) previous;
                return Unit.INSTANCE;
            default:
                BackEventWrapper backEventWrapper2 = (BackEventWrapper) object;
                wx.l(backEventWrapper2, "backEvent");
                DequeList callbackList = dispatcher.b;
                ListIterator listIterator2 = callbackList.listIterator(callbackList.size());
                Object previous2;
                while (true) {
                    if (!listIterator2.hasPrevious()) {
                        previous2 = null;
                        break;
                    }
                    previous2 = listIterator2.previous();
                    if (((BackCallback) previous2).enabled) {
                        break;
                    }
                }
                BackCallback callback = (BackCallback) previous2;
                return Unit.INSTANCE;
        }
    }
}
