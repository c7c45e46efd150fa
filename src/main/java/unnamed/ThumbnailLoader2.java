package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thumbnail loader of the file lists; its disk cache lies under the app's cache folder
 * (cacheDir/<account id>/<key hash>.png, written by ThumbnailCache when backup is on).
 */
public final class ThumbnailLoader2 {
    public static final ThumbnailLoader2 instance = new ThumbnailLoader2();
    public static final File cacheDir = AppHolder.holder != null
            ? new File(((Context) AppHolder.holder.context).getCacheDir(), "thumbnails") : null;

    /** Bitmaps by path, weighed by their bytes: an eighth of the heap. */
    public final ThumbnailCache cache = new ThumbnailCache((int) (Runtime.getRuntime().maxMemory() / 8), 0);
    /** Thumbnails are made one at a time, off the UI thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ThumbnailLoader2() {
    }

    /**
     * Gives the cached thumbnail of fullPath at once, or null after queueing a ThumbnailLoader that
     * makes it and hands it to the cell (tagged with path). Backup rows keep theirs on disk too.
     */
    public final Bitmap loadThumbnail(ThumbnailCallback cell, long fileId, String fullPath, String path,
                                      float width, float height, boolean backupMode) {
        Bitmap bitmap = cache.getBitmapMaybeDisk(fileId, fullPath, true);
        if (bitmap != null) {
            return bitmap;
        }
        ThumbnailLoader loader = new ThumbnailLoader();
        loader.sourcePath = fullPath;
        loader.thumbnailCache = cache;
        loader.cell = cell;
        loader.fileId = fileId;
        loader.cellTag = path;
        loader.width = (int) width;
        loader.height = (int) height;
        loader.skipCache = backupMode;
        executor.execute(loader);
        return null;
    }

    public static ThumbnailLoader2 getInstance() {
        return instance;
    }
}
