/*
 * Holds one payload and a kind chosen by the constructor, and invoke dispatches on that kind. Only
 * kind 2, built from a Callback, delivers anything: it casts the target to PlayerEventListener and
 * passes the payload to onTracksInfoChanged. The factory and timeout arguments are not stored.
 */
package unnamed;

import java.util.List;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object payload;

    public DispatchConsumer(Factory factory, Object payload, long timeout) {
        kind = 0;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object target) {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 always fail.
                Errors.fail(target);
                // Reached only if Errors.fail returns; throwing null then raises a
                // NullPointerException.
                throw null;
            }
            case 1: {
                Errors.fail(target);
                throw null;
            }
            default: {
                ((PlayerEventListener) target).onTracksInfoChanged((Callback) this.payload);
                return;
            }
        }
    }

    public DispatchConsumer(Factory factory, List list) {
        kind = 1;
        this.payload = list;
    }

    public DispatchConsumer(Callback callback) {
        kind = 2;
        this.payload = callback;
    }
}
