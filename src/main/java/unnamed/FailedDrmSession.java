/*
 * A DRM session that has already failed: it keeps the error it was given, is never ready, ignores
 * listener changes, and reports the nil UUID and no crypto config.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException;

import java.util.UUID;

public final class FailedDrmSession implements DrmSessionHandle {
   public final DrmSessionException error;
   public FailedDrmSession(DrmSessionException error) {
      this.error = error;
   }

   @Override public final boolean isReady() {
      return false;
   }

   @Override public final void removeListener(ListenerDispatcher listener) {}

   @Override public final void addListener(ListenerDispatcher listener) {}
   @Override public final UUID getUuid() {
      return CommonUuids.NIL;
   }

   @Override public final SessionCryptoConfig getCryptoConfig() {
      return null;
   }

   @Override
   public final DrmSessionException getError() {
      return this.error;
   }

   /**
    * 1 is the library's error state, consistent with getError returning the stored exception.
    */
   @Override public final int getState() {
      return 1;
   }
}
