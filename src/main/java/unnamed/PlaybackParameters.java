/*
 * Immutable pair of speed and pitch multipliers with value equality; DEFAULT is 1.0 speed and 1.0
 * pitch.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
    public final float pitch;
    public final float speed;
    public final int speedMillis;

    /**
     * Both values are required to be positive through checkArgument. speedMillis is speed times
     * 1000, rounded, e.g. 1.5 gives 1500 and 0.3333 gives 333.
     */
    public PlaybackParameters(float speed, float pitch) {
        Assertions.checkArgument(speed > 0.0f);
        Assertions.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        this.speedMillis = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) obj;
        // Only speed and pitch are compared; speedMillis is derived from speed and needs no
        // separate check.
        if (this.speed != playbackParameters.speed || this.pitch != playbackParameters.pitch) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Equals the usual 17/31 scheme, (17*31 + bits(speed))*31 + bits(pitch), where 527 is
        // 17*31, so equal objects hash alike.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    @Override
    public final String toString() {
        Object[] objArr = {Float.valueOf(this.speed), Float.valueOf(this.pitch)};
        int i = Util.SDK_INT;
        // Locale.US fixes the decimal point, e.g. PlaybackParameters(speed=1.50, pitch=1.00).
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", objArr);
    }
}
