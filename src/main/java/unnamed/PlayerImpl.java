package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application side of a playlist player: the playback state it shows, its sources, and the
 * updates from its playback thread still to be acknowledged (DispatchRunnable kind 12 applies
 * them). Listeners hear of timeline changes and position discontinuities.
 */
public final class PlayerImpl {
    public final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    public final List<SourceHolder> sourceHolders = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();
    public PlaybackState playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    /** Where the last discontinuity moved playback to, in microseconds. */
    public long discontinuityWindowPositionUs;

    public PlayerImpl(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /**
     * Takes the new state and tells the listeners: the timeline when it changed (with
     * timelineChangeReason), the discontinuity (with its reason) when positionChanged.
     */
    public final void updatePlaybackInfo(PlaybackState newInfo, int timelineChangeReason, int playWhenReadyChangeReason,
                                         boolean seekProcessed, boolean positionChanged, int discontinuityReason,
                                         long discontinuityWindowPositionUs, int ignoredMediaItemIndex) {
        PlaybackState previous = playbackInfo;
        playbackInfo = newInfo;
        if (!previous.timeline.equals(newInfo.timeline)) {
            for (Player.Listener listener : listeners) {
                listener.onTimelineChanged(newInfo.timeline, timelineChangeReason);
            }
        }
        if (positionChanged) {
            this.discontinuityWindowPositionUs = discontinuityWindowPositionUs;
            for (Player.Listener listener : listeners) {
                listener.onPositionDiscontinuity(discontinuityReason);
            }
        }
    }
}
