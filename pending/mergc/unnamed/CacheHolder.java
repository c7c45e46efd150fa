package unnamed;

/**
 * The process-wide cache of the folders' QR code bitmaps, keyed by folder id and QR content
 * (DeferredActionRunner kind 7 fills it). Waits for ThumbnailCache (SizedCache = android.util.LruCache,
 * ThumbnailLoader2.cacheDir) to join the build.
 */
public final class CacheHolder {
    private static CacheHolder instance;

    public final ThumbnailCache cache = new ThumbnailCache((int) (Runtime.getRuntime().maxMemory() / 16), 0);

    public static synchronized CacheHolder get() {
        if (instance == null) {
            instance = new CacheHolder();
        }
        return instance;
    }
}
