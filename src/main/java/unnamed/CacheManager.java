package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The process-wide bitmap cache (thumbnails), sized to an eighth of the heap, in kilobytes;
 * BaseApplication empties or halves it when memory runs low.
 */
public final class CacheManager {
    private static CacheManager instance;

    public final LruCache<String, Bitmap> cache;

    private CacheManager() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }
}
