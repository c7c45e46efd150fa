package unnamed;

/**
 * The process-wide cache of the folders' QR code bitmaps, keyed by folder id and QR content
 * (DeferredActionRunner kind 7 fills it), an eighth of the heap in bytes (ThumbnailCache type 0
 * weighs each bitmap by its allocation).
 */
public final class CacheHolder {
    private static CacheHolder instance;

    public final ThumbnailCache cache = new ThumbnailCache((int) (Runtime.getRuntime().maxMemory() / 8), 0);

    public static synchronized CacheHolder get() {
        if (instance == null) {
            instance = new CacheHolder();
        }
        return instance;
    }
}
