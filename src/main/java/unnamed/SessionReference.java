package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

/**
 * A DRM session acquired ahead of playback (DispatchRunnable kind 10 acquires it for a format on
 * the manager, unless the reference was released first).
 */
public final class SessionReference {
    public final DrmSessionManager manager;
    public final DrmSessionEventListener.EventDispatcher eventDispatcher;
    public DrmSession session;
    public boolean released;

    public SessionReference(DrmSessionManager manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
