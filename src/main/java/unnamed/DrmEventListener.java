/*
 * Forwards MediaDrm events to the owner's session handler. Each event becomes a Message whose what
 * is the event code and whose obj is the session id; extra and data are dropped.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final FolderItem manager;
    public final DrmSessionHolder owner;

    public DrmEventListener(FolderItem manager, DrmSessionHolder owner) {
        this.manager = manager;
        this.owner = owner;
    }

    @Override
    public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
        FolderItem manager = this.manager;
        DrmSessionHolder owner = this.owner;
        manager.getClass();
        Handler handler = owner.session.eventHandler;
        // getClass fails fast with a NullPointerException if the session has no handler yet.
        handler.getClass();
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
