package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler whose owner and behaviour are picked by kind. Kind 3 is an activity's handler for the
 * work TaskRunner passes it: a message carrying a Runnable runs it.
 */
public final class UpdateMessageHandler extends Handler {
    public final Object owner;
    public final int kind;

    public UpdateMessageHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (kind == 3 && msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
        } else {
            super.handleMessage(msg);
        }
    }
}
