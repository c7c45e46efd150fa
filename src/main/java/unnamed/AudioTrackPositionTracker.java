package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

/**
 * Wraps an {@link AudioTrack} and exposes its playback head position.
 */
public final class AudioTrackPositionTracker {

  public final AudioAttributesBase listener;
  public final long[] positionSamples;

  public AudioTrack audioTrack;
  public boolean isPassthrough;
  public int channelCount;
  public int sampleCount;
  public int outputSampleRate;
  public long bufferSizeUs;

  public boolean needsPassthroughWorkarounds;
  public long bufferedPositionUs;

  public long smoothedPlayheadOffsetUs;
  public long lastPlayheadSampleTimeUs;

  public long endPlaybackHeadPosition;
  public long stopPlaybackHeadPosition;

  public long resumeSystemTimeUs;
  public long latencyUs;

  public long passthroughWorkaroundPauseOffset;
  public long lastRawPlaybackHeadPosition;
  public long rawPlaybackHeadWrapCount;

  public long lastTimestampSampleTimeUs;

  public float volume;

  public AudioTimestampPoller audioTimestampPoller;

  public int nextPlayheadOffsetIndex;

  public long forceResumeTimeMs;

  public boolean isStarted;
  public boolean pendingStop;
  public long stopTimestampUs;
  public int underrunCount;

  public Method getLatencyMethod;

  public boolean hasPausedPlayback;
  public long lastPauseMs;
  public long playbackStartMs;

  /**
   * Creates a new audio track position tracker.
   *
   * @param listener A listener for position tracking events.
   */
  public AudioTrackPositionTracker(AudioAttributesBase listener) {
    this.listener = listener;
    // getLatency is looked up by reflection only on API 18 and later; on older devices, or when
    // the lookup fails, getLatencyMethod stays null.
    if (BuildInfo.sdkInt >= 18) {
      try {
        getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
      } catch (NoSuchMethodException e) {
        // There's no guarantee this method exists. Do nothing.
      }
    }
    // Holds ten samples; the array is created once and never replaced.
    positionSamples = new long[10];
  }

  /**
   * Returns the playback head position of the wrapped track, in frames.
   */
  public final long getPosition() {
    // Throws NullPointerException here if no track has been set.
    audioTrack.getClass();
    // -9223372036854775807L marks an unset time.
    if (stopTimestampUs != -9223372036854775807L) {
      // The track is stopping: extrapolate from the time elapsed since the stop.
      long framesSinceStop =
          ((SystemClock.elapsedRealtime() * 1000L) - stopTimestampUs) * outputSampleRate / 1000000L;
      long framesPosition = stopPlaybackHeadPosition + framesSinceStop;
      // The extrapolated position is capped so it never passes endPlaybackHeadPosition.
      return Math.min(endPlaybackHeadPosition, framesPosition);
    }

    int playState = audioTrack.getPlayState();
    if (playState == AudioTrack.PLAYSTATE_STOPPED) {
      // The audio track hasn't been started.
      return 0;
    }

    // The platform returns a signed int. Masking keeps the low 32 bits as an unsigned count, so
    // 0xFFFFFFFF reads as 4294967295, not -1.
    long rawPlaybackHeadPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();

    if (isPassthrough) {
      // A passthrough track may report zero while paused; continue from the last known position.
      if (playState == AudioTrack.PLAYSTATE_PAUSED && rawPlaybackHeadPosition == 0) {
        passthroughWorkaroundPauseOffset = lastRawPlaybackHeadPosition;
      }
      // Once the offset is set, it is added to every later reading of a passthrough track.
      rawPlaybackHeadPosition += passthroughWorkaroundPauseOffset;
    }

    if (BuildInfo.sdkInt <= 29) {
      if (rawPlaybackHeadPosition == 0
          && lastRawPlaybackHeadPosition > 0
          && playState == AudioTrack.PLAYSTATE_PLAYING) {
        // The position is stuck at zero while playing: return the old position and remember
        // when this started.
        if (forceResumeTimeMs == -9223372036854775807L) {
          forceResumeTimeMs = SystemClock.elapsedRealtime();
        }
        // While stuck, the caller keeps getting the last good value. forceResumeTimeMs holds the
        // time the stall was first seen, until a nonzero reading clears it.
        return lastRawPlaybackHeadPosition;
      } else {
        forceResumeTimeMs = -9223372036854775807L;
      }
    }

    if (lastRawPlaybackHeadPosition > rawPlaybackHeadPosition) {
      // The value must have wrapped around.
      rawPlaybackHeadWrapCount++;
    }
    lastRawPlaybackHeadPosition = rawPlaybackHeadPosition;

    // Each wrap adds 2^32 frames. For example, a last reading of 0xFFFFFFF0 followed by 0x10 gives
    // one wrap, so the result is 0x100000010.
    return rawPlaybackHeadPosition + (rawPlaybackHeadWrapCount << 32);
  }

  /**
   * Returns whether {@code positionUs} is ahead of the position read from {@link #getPosition()},
   * or a paused passthrough track is still at position zero.
   */
  public final boolean isBehindPosition(long positionUs) {
    // Each getPosition call may update the wrap count and the last raw position, so this method
    // can change that state.
    if (positionUs > getPosition()) {
      return true;
    } else if (isPassthrough) {
      audioTrack.getClass();
      if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED
          && getPosition() == 0) {
        return true;
      }
    }
    return false;
  }
}
