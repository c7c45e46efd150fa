package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.Set;

/**
 * A DRM session acquired ahead of playback, released at most once (DispatchingRunnable kind 10):
 * the session is released with its event dispatcher and the reference leaves its owner's set.
 */
public final class PendingRemoval {
    public final DrmSession session;
    public final DrmSessionEventListener.EventDispatcher listener;
    public final Owner owner;
    public boolean removed;

    public PendingRemoval(Owner owner, DrmSession session, DrmSessionEventListener.EventDispatcher listener) {
        this.owner = owner;
        this.session = session;
        this.listener = listener;
    }

    /** Keeps the references not yet released. */
    public static final class Owner {
        public final Set<PendingRemoval> pendingRemovals;

        public Owner(Set<PendingRemoval> pendingRemovals) {
            this.pendingRemovals = pendingRemovals;
        }
    }
}
