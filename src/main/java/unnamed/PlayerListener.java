/*
 * Reacts to ExoPlayer events for a VideoPlayerFragment. A state change keeps the screen awake
 * while media is buffering or ready and sets the fullscreen button image from whether playback is
 * running. It also schedules or cancels the fragment's UI handler messages and closes the player
 * when playback ends. An error is logged and shown, and every error closes the player. The
 * remaining callbacks are empty.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.List;

public final class PlayerListener implements Player.Listener {

    public final VideoPlayerFragment player;

    public PlayerListener(VideoPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        Logger.debug(VideoPlayerFragment.TAG, "[ExoPlayer.Listener] onPlayerStateChanged");
        boolean z3 = false;
        // ExoPlayer state 1 is idle and state 4 is ended, so only states 2 (buffering) and 3
        // (ready) keep the screen on.
        if (i != 4 && i != 1) {
            z3 = true;
        }
        ChangeListener.setKeepScreenOn(player.activity, z3);
        player.fullscreenButton.setImageState(player.player.isPlaying() ? VideoPlayerFragment.STATE_SET_ON : VideoPlayerFragment.STATE_SET_OFF, true);
        Handler handler = player.uiHandler;
        // z is play-when-ready. With the system UI showing, a pending message 2 is dropped,
        // message 3 is queued for 3 s later and message 2 is sent now; otherwise any queued
        // message 3 is removed.
        if (z && !player.systemUiHidden) {
            handler.removeMessages(2);
            handler.sendMessageDelayed(handler.obtainMessage(3), 3000L);
            handler.sendMessage(handler.obtainMessage(2));
        } else {
            handler.removeMessages(3);
        }
        // Ended playback closes the player only while the system UI is not hidden.
        if (i == 4 && !player.systemUiHidden) {
            player.close();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // The cast expects an ExoPlaybackException and throws ClassCastException for any other
        // PlaybackException.
        ExoPlaybackException exoPlaybackException = (ExoPlaybackException) playbackException;
        Logger.error(VideoPlayerFragment.TAG, "[ExoPlayer.Listener] onPlayerError %s", exoPlaybackException.getMessage());
        Notifier.show("Error " + exoPlaybackException.getMessage());
        // The file goes to an outside app only on a source error (type 0); the screen closes after every error.
        if (exoPlaybackException.type == ExoPlaybackException.TYPE_SOURCE) {
            FormatUtils.openFile(player.activity, player.filePath);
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
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
    }
}
