/*
 * A single object implementing the engine's many listener interfaces, routing every callback back
 * to the PlaybackEngine it holds. Most callbacks only forward to the engine's analytics collector.
 * Metadata, item lists, skip-silence changes and video-related events also fan out to the engine's
 * listener sets, which are copy-on-write, so listeners can be added or removed during dispatch
 * without breaking iteration. Surface callbacks attach or detach the video output and report the
 * surface size, and several interface methods are left as no-ops.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MediaSession implements ProtocolListener, AudioEventListener, ItemsListener, MetadataListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener, PlayerEventListener {
    public final PlaybackEngine player;

    public MediaSession(PlaybackEngine player) {
        this.player = player;
    }

    @Override
    public final void onPlayerStateChanged(int i, boolean z) {
    }

    @Override
    public final void onPositionAdvancing(long j) {
        this.player.analytics.onPositionAdvancing(j);
    }

    @Override
    public final void onSessionStateChanged(TrackFormat format, DecoderReuseInfo reuseInfo) {
        PlaybackEngine engine = this.player;
        engine.analytics.onSessionStateChanged(format, reuseInfo);
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
        // Both play-when-ready and repeat-mode changes only trigger the engine's updateWakeLock;
        // their arguments are not used.
        PlaybackEngine.updateWakeLock(this.player);
    }

    @Override
    public final void onRequestCompleted(DecoderStats stats) {
        PlaybackEngine engine = this.player;
        engine.analytics.onRequestCompleted(stats);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackSettings settings) {
    }

    @Override
    public final void onMetadata(MetadataBundle metadata) {
        PlaybackEngine engine = this.player;
        engine.analytics.onMetadata(metadata);
        ScreenOwner screenOwner = engine.playerImpl;
        MetadataBuilder builder = screenOwner.metadata.buildUpon();
        // Entries are applied in array order to a builder that starts from the current metadata,
        // so each entry adds to the same shared result.
        int i = 0;
        while (true) {
            MetadataEntry[] entries = metadata.entries;
            if (i >= entries.length) {
                break;
            }
            entries[i].populateMetadata(builder);
            i++;
        }
        PlayerMetadata updated = new PlayerMetadata(builder);
        // Listeners are told, with event 15, only when the merged metadata actually differs from
        // the stored one, and the queued event is flushed at once rather than waiting.
        if (!updated.equals(screenOwner.metadata)) {
            screenOwner.metadata = updated;
            MetadataChangedEvent event = new MetadataChangedEvent(screenOwner, 0);
            EventQueue listeners = screenOwner.listeners;
            listeners.queue(15, event);
            listeners.flush();
        }
        // The raw metadata reaches engine.metadataListeners whether or not the merged metadata
        // changed.
        for (MetadataListener listener : (CopyOnWriteArraySet<MetadataListener>) engine.metadataListeners) {
            listener.onMetadata(metadata);
        }
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        PlaybackEngine.updateWakeLock(this.player);
    }

    @Override
    public final void onDisabled(DecoderStats stats) {
        PlaybackEngine engine = this.player;
        engine.analytics.onDisabled(stats);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
    }

    @Override
    public final void onSignal(long j, Object obj) {
        PlaybackEngine engine = this.player;
        engine.analytics.onSignal(j, obj);
        // Only an event whose object is the engine's current video output resets the video
        // listeners; events for any other object go to analytics alone.
        if (engine.videoOutput == obj) {
            for (PagerCallbacks pagerCallbacks : (CopyOnWriteArraySet<PagerCallbacks>) engine.videoListeners) {
                pagerCallbacks.reset();
            }
        }
    }

    @Override
    public final void onDecoderReleased(String str) {
        this.player.analytics.onDecoderReleased(str);
    }

    @Override
    public final void onTransferProgress(long j, long j2, String str) {
        this.player.analytics.onTransferProgress(j, j2, str);
    }

    @Override
    public final void onUnderrun(int i, long j, long j2) {
        this.player.analytics.onUnderrun(i, j, j2);
    }

    @Override
    public final void onRetry(int i, long j) {
        this.player.analytics.onRetry(i, j);
    }

    @Override
    public final void onEnabled(DecoderStats stats) {
        PlaybackEngine engine = this.player;
        engine.analytics.onEnabled(stats);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public final void onDecoderInitialized(long j, long j2, String str) {
        this.player.analytics.onDecoderInitialized(j, j2, str);
    }

    @Override
    public final void onConnected(MeasureKey measureKey) {
        PlaybackEngine engine = this.player;
        engine.analytics.onConnected(measureKey);
        // Each video listener receives the measureKey itself first, then its key, ratio and offset
        // fields.
        for (PagerCallbacks pagerCallbacks : (CopyOnWriteArraySet<PagerCallbacks>) engine.videoListeners) {
            pagerCallbacks.addOnPageChangeListener(measureKey);
            pagerCallbacks.onPageScrolled(measureKey.key, measureKey.ratio, measureKey.offset);
        }
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        PlaybackEngine engine = this.player;
        // Analytics and audio listeners hear only real transitions; a repeated value is dropped
        // before any notification.
        if (engine.skipSilenceEnabled != z) {
            engine.skipSilenceEnabled = z;
            engine.analytics.onSkipSilenceEnabledChanged(z);
            for (PlayerEventListener2 listener : (CopyOnWriteArraySet<PlayerEventListener2>) engine.audioListeners) {
                listener.onSkipSilenceEnabledChanged(engine.skipSilenceEnabled);
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
    }

    @Override
    public final void onPositionDiscontinuity(int i, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onInputFormatChanged(TrackFormat format, DecoderReuseInfo reuseInfo) {
        PlaybackEngine engine = this.player;
        engine.analytics.onInputFormatChanged(format, reuseInfo);
    }

    @Override
    public final void onError(String str) {
        this.player.analytics.onError(str);
    }

    @Override
    public final void onTracksChanged(PlayerMetadata metadata) {
    }

    @Override
    public final void onCodecError(IllegalStateException illegalStateException) {
        this.player.analytics.onCodecError(illegalStateException);
    }

    @Override
    public final void onMetadataChanged(List list) {
    }

    @Override
    public final void onProgress(int i, long j) {
        this.player.analytics.onProgress(i, j);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        PlaybackEngine engine = this.player;
        // Unlike the SurfaceHolder path, this one builds its own Surface from the texture and
        // records it in engine.ownedSurface after making it the video output.
        Surface surface = new Surface(surfaceTexture);
        engine.setVideoOutput(surface);
        engine.ownedSurface = surface;
        engine.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        PlaybackEngine engine = this.player;
        engine.setVideoOutput(null);
        engine.onSurfaceSizeChanged(0, 0);
        // Returning true tells the TextureView that the SurfaceTexture can be released as soon as
        // this callback returns.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.player.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void onPlayerError(ExoPlaybackException exoPlaybackException) {
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // surfaceChanged's first int is the pixel format; only the width and height are passed on.
        this.player.onSurfaceSizeChanged(i2, i3);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        PlaybackEngine engine = this.player;
        // Holder callbacks change the video output only while the engine's hasSurfaceHolder flag
        // is set, yet surfaceDestroyed reports a 0x0 size either way.
        if (engine.hasSurfaceHolder) {
            engine.setVideoOutput(surfaceHolder.getSurface());
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        PlaybackEngine engine = this.player;
        if (engine.hasSurfaceHolder) {
            engine.setVideoOutput(null);
        }
        engine.onSurfaceSizeChanged(0, 0);
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onFailure(IllegalStateException illegalStateException) {
        this.player.analytics.onFailure(illegalStateException);
    }

    @Override
    public final void onResponse(DecoderStats stats) {
        PlaybackEngine engine = this.player;
        engine.analytics.onResponse(stats);
    }

    @Override
    public final void onSinkError(Exception exc) {
        this.player.analytics.onSinkError(exc);
    }

    @Override
    public final void onItemsChanged(List list) {
        PlaybackEngine engine = this.player;
        // The list is stored on the engine before listeners run, so a listener that reads
        // currentItems already sees the new list.
        engine.currentItems = list;
        for (ItemsListener itemsListener : (CopyOnWriteArraySet<ItemsListener>) engine.itemsListeners) {
            itemsListener.onItemsChanged(list);
        }
    }

    @Override
    public final void onLoadStateChanged(TrackGroups trackGroups, TrackSelections trackSelections) {
    }
}
