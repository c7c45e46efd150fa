/*
 * Gives the time in milliseconds from a clock chosen at construction: type 0 reads elapsed
 * realtime since boot, and any other value reads the wall clock.
 */
package unnamed;

import android.os.SystemClock;

public final class ClockSource {
    public final int clockType;

    public ClockSource(final int clockType) {
        this.clockType = clockType;
    }

    public final long getTimeMillis() {
        switch (this.clockType) {
            default: {
                return System.currentTimeMillis();
            }
            case 0: {
                return SystemClock.elapsedRealtime();
            }
        }
    }
}
