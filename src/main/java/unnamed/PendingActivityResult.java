package unnamed;

import android.content.Intent;

/** An activity result that arrived while the host was stopped; onStart replays it. */
public final class PendingActivityResult {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public PendingActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
