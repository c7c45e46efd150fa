package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * What a player plays at one moment (DispatchRunnable kind 12): the timeline, the period, and the
 * start and current positions in microseconds.
 */
public final class PlaybackState {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long startPositionUs;
    public final long positionUs;

    public PlaybackState(Timeline timeline, MediaSource.MediaPeriodId periodId, long startPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.positionUs = positionUs;
    }
}
