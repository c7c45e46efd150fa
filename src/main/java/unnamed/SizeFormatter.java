package unnamed;

/** Sizes and counts put into coarse buckets for the usage statistics. */
public final class SizeFormatter {
    /** Upper bounds of the file-count buckets. */
    public static final int[] thresholds = {0, 10, 100, 1000, 10000, 100000};
    private static final long MB = 1024 * 1024;
    private static final long[] SIZES = {MB, 10 * MB, 100 * MB, 1024 * MB, 10 * 1024 * MB};
    private static final String[] SIZE_NAMES = {"<1MB", "1-10MB", "10-100MB", "100MB-1GB", "1-10GB"};

    public static String format(long bytes) {
        for (int i = 0; i < SIZES.length; i++) {
            if (bytes < SIZES[i]) {
                return SIZE_NAMES[i];
            }
        }
        return ">10GB";
    }

    /** "0", "1-10", ..., or ">N" past the last bound. */
    public static String bucketFiles(int[] bounds, long count) {
        int low = 0;
        for (int bound : bounds) {
            if (count <= bound) {
                return bound == 0 ? "0" : (low + 1) + "-" + bound;
            }
            low = bound;
        }
        return ">" + low;
    }

    /** What a backup folder backs up, from its path. */
    public static String kindOf(String path) {
        if (path == null) {
            return "Other";
        }
        String lower = path.toLowerCase(java.util.Locale.US);
        return lower.contains("dcim") || lower.contains("camera") ? "Camera" : "Other";
    }
}
