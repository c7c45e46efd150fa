/*
 * Playback clock that reports its position from a local standalone clock or from a delegate clock,
 * chosen by useLocalClock, which starts as true. Playback parameters go to the delegate when there
 * is one and are always mirrored into the local clock.
 */
package unnamed;

public final class SwitchingClock implements PlaybackClock {

    public final StandaloneClock localClock;
    public final Allocator allocator;
    public BaseRenderer renderer;
    public PlaybackClock delegateClock;
    public boolean needsReset;
    public boolean useLocalClock = true;

    public SwitchingClock(Allocator allocator, ConfigurableFactory configuration) {
        this.allocator = allocator;
        StandaloneClock localClock = new StandaloneClock();
        localClock.configuration = configuration;
        localClock.playbackParameters = PlaybackParameters.DEFAULT;
        this.localClock = localClock;
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return delegateClock != null ? delegateClock.getPlaybackParameters() : (PlaybackParameters) localClock.playbackParameters;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters parameters) {
        PlaybackClock clock = delegateClock;
        if (clock != null) {
            clock.setPlaybackParameters(parameters);
            // Reads the parameters back from the delegate, so the local clock stores what the
            // delegate adopted rather than what was requested.
            parameters = delegateClock.getPlaybackParameters();
        }
        localClock.setPlaybackParameters(parameters);
    }

    @Override
    public final long getPositionUs() {
        if (useLocalClock) {
            return localClock.getPositionUs();
        }
        PlaybackClock clock = delegateClock;
        // While the local clock is not in use the delegate must be set, because getClass() on null
        // throws NullPointerException.
        clock.getClass();
        return clock.getPositionUs();
    }
}
