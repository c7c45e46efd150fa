/*
 * Callback interface through which a player built on ExoPlayer reports playback events, from
 * state, loading and error changes to position, timeline, track selection and stream changes.
 * Implementers must supply every method, since none has a default body.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;

public interface PlayerEventListener {
    void onIsPlayingChanged(boolean b);

    void onLoadingChanged(boolean b);

    void onMetadataChanged(final List p0);

    void onPlaybackError(final ExoPlaybackException p0);

    void onPlaybackParametersChanged(final QJ p0);

    void onPlaybackStateChanged(final int p0);

    void onPlaybackSuppressionReasonChanged(final int p0);

    void onPlayerStateChanged(final int p0, final boolean p1);

    void onPositionDiscontinuity(final int p0, final UJ p1, final UJ p2);

    void onRepeatButtonChanged(final int p0);

    void onSeekProcessed();

    void onPlayReadyChanged(final int p0, final boolean p1);

    void onTimelineChanged(final WC p0, final int p1);

    void onTrackSelectParamsChanged(final ZC p0);

    void onYouTubeStreamChanged(final YY p0, final cZ p1);
}
