/*
 * Static helpers that call Android audio and text-layout APIs directly, fixing some arguments so
 * callers need not pass them.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

import java.nio.ByteBuffer;

public abstract class AudioCompat {
    public static PlaybackParams setFallbackMode(PlaybackParams playbackParams) {
        // 2 is PlaybackParams.AUDIO_FALLBACK_MODE_FAIL, chosen over the default and mute fallback
        // modes.
        return playbackParams.setAudioFallbackMode(2);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static int writeNonBlocking(AudioTrack audioTrack, ByteBuffer byteBuffer, int i, long j) {
        // 1 is AudioTrack.WRITE_NON_BLOCKING: the call returns at once with the bytes actually
        // written, which may be fewer than i, or a negative error code; j is the timestamp passed
        // with the data.
        return audioTrack.write(byteBuffer, i, 1, j);
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }
}
