package unnamed;

import android.os.Bundle;

/** A result a screen hands back to the screen below it when it closes. */
public final class PendingTransition {
    public final int request;
    public final int resultCode;
    public final Bundle data;

    public PendingTransition(int request, int resultCode, Bundle data) {
        this.request = request;
        this.resultCode = resultCode;
        this.data = data;
    }
}
