package unnamed;

import android.os.Bundle;

/** A result a screen hands back to the screen that opened it (target) when it closes. */
public final class PendingTransition {
    public final ScreenFragment target;
    public final int request;
    public final int resultCode;
    public final Bundle data;

    public PendingTransition(ScreenFragment target, int request, int resultCode, Bundle data) {
        this.target = target;
        this.request = request;
        this.resultCode = resultCode;
        this.data = data;
    }
}
