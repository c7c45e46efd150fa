package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;

/**
 * Only state changes and errors act on the player screen; every other callback does nothing.
 */
public final class PlayerListener implements PlayerEventListener2 {

    public final VideoPlayerFragment player;

    public PlayerListener(VideoPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void onPlayerStateChanged(int i, boolean z) {
        Logger.debug(VideoPlayerFragment.TAG, "[ExoPlayer.Listener] onPlayerStateChanged");
        boolean z3 = false;
        // The screen stays on in every state except 1 and 4.
        if (i != 4 && i != 1) {
            z3 = true;
        }
        ChangeListener.setKeepScreenOn(player.activity, z3);
        player.fullscreenButton.setImageState(player.player.isPlaying() ? VideoPlayerFragment.inverseThemeAttrs : VideoPlayerFragment.themeAttrs, true);
        Handler handler = player.uiHandler;
        // While playing with system UI shown, any queued message 2 is dropped and one is sent at
        // once, with message 3 following after 3000 ms. Otherwise any pending message 3 is
        // cancelled.
        if (z && !player.systemUiHidden) {
            handler.removeMessages(2);
            handler.sendMessageDelayed(handler.obtainMessage(3), 3000L);
            handler.sendMessage(handler.obtainMessage(2));
        } else {
            handler.removeMessages(3);
        }
        // State 4 closes the screen unless system UI is hidden.
        if (i == 4 && !player.systemUiHidden) {
            player.close();
        }
    }

    @Override
    public final void onTracksChanged(TrackGroupList p0, ItemArray p1) {
    }

    @Override
    public final void onPlayerError(ExoPlaybackException exoPlaybackException) {
        Logger.error(VideoPlayerFragment.TAG, "[ExoPlayer.Listener] onPlayerError %s", exoPlaybackException.getMessage());
        Notifier.show("Error " + exoPlaybackException.getMessage());
        // The file goes to an outside app only when f is 0; the screen closes after every error.
        if (exoPlaybackException.f == 0) {
            ChangeListener.openExternally(player.activity, player.filePath);
        }
        player.close();
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onMetadata(List list) {
    }

    @Override
    public final void onVolumeChanged(int i, float v, int i2) {
    }

    @Override
    public final void onPlaybackParameters(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onMediaMetadataChanged(Callback callback) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onSkipSilenceChanged(int i) {
    }

    @Override
    public final void onShuffleModeChanged(boolean z) {
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void onPositionDiscontinuity(int i, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onTrackSelection(Transform transform) {
    }

    @Override
    public final void onMetadataChanged(MeasureKey measureKey) {
    }
}
