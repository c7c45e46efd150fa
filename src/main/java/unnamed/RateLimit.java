/*
 * An immutable pair of non-negative upload and download limits, compared by value.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

public final class RateLimit {
    /**
     * Both limits are zero.
     */
    public static final RateLimit ZERO;
    public final long uploadLimit;
    public final long downloadLimit;

    static {
        RateLimit limit = new RateLimit(0L, 0L);
        ZERO = limit;
        new RateLimit(Long.MAX_VALUE, Long.MAX_VALUE);
        new RateLimit(Long.MAX_VALUE, 0L);
        new RateLimit(0L, Long.MAX_VALUE);
    }

    public RateLimit(long uploadLimit, long downloadLimit) {
        // Negative limits are rejected at construction, so every instance holds values from 0 to
        // Long.MAX_VALUE.
        Assertions.checkArgument(uploadLimit >= 0);
        Assertions.checkArgument(downloadLimit >= 0);
        this.uploadLimit = uploadLimit;
        this.downloadLimit = downloadLimit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RateLimit that = (RateLimit) o;
        return uploadLimit == that.uploadLimit && downloadLimit == that.downloadLimit;
    }

    @Override
    public final int hashCode() {
        // Each long is narrowed to its low 32 bits before mixing. For example, limits 1 and 2 give
        // 1 * 31 + 2 = 33. Equal limits always give equal hashes, as equals requires.
        return (int) uploadLimit * 31 + (int) downloadLimit;
    }
}
