package unnamed;

import android.view.View;

/**
 * Tags views when it runs (DispatchRunnable's default kind): timestampTagId gets the time,
 * clearTagId is cleared; -1 skips either.
 */
public final class ViewTagger {
    public final int timestampTagId;
    public final int clearTagId;

    public ViewTagger(int timestampTagId, int clearTagId) {
        this.timestampTagId = timestampTagId;
        this.clearTagId = clearTagId;
    }

}
