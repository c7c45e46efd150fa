/*
 * Interface exposing a DRM session's integer state, readiness, error, crypto configuration and
 * UUID, plus adding and removing session listeners.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException;

import java.util.UUID;

public interface DrmSessionHandle
{
    void addListener(DrmSessionListener p0);
    
    CryptoConfig getCryptoConfig();
    
    DrmSessionException getError();
    
    int getState();
    
    UUID getUuid();
    
    boolean isReady();
    
    void removeListener(DrmSessionListener p0);
}
