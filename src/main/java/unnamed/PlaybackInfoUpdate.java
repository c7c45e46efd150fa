package unnamed;

import com.google.android.exoplayer2.Timeline;

/**
 * A new playback state from the playback thread, with the operations it acknowledges, a position
 * discontinuity and a play-when-ready change reason, if any (DispatchRunnable kind 12). timelines
 * are the playlist's child timelines, one per source holder.
 */
public final class PlaybackInfoUpdate {
    public final PlaybackState playbackInfo;
    public final Timeline[] timelines;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;

    public PlaybackInfoUpdate(PlaybackState playbackInfo, Timeline[] timelines) {
        this.playbackInfo = playbackInfo;
        this.timelines = timelines;
    }
}
