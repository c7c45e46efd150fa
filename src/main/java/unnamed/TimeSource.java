/*
 * A SeekMap with two more long-returning methods, delayBy and readMillis.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;

public interface TimeSource extends SeekMap {
    long delayBy(long delay);

    long readMillis();
}
