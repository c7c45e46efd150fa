/*
 * Playback engine contract: it prepares streams for segments, takes a timeline, restarts, stops
 * and sets play-when-ready. It also answers position, buffered-position, duration, metadata and
 * seek queries, with positions passed and returned as longs.
 */
package unnamed;

public interface PlaybackEngine2 {
    long prepareStreams(Segment[] segments, boolean[] timelineRangesBeingSeeked, StreamHandler[] audioStream, boolean[] videoStream, long timestampPosition);

    void setTimeline(Timeline events, long index);

    void restart(long seekPositionUs);

    void stop();

    Metadata getMetadata();

    void setPlayWhenReady(long positionUs, boolean playWhenReady);

    boolean isActive();

    long getBufferedPosition();

    long getDuration();

    long ensureBuffered(long positionUs);

    long getPosition();

    boolean isSeeking(long seekPositionUs);

    long seekTo(long positionUs, Position streamIndex);
}
