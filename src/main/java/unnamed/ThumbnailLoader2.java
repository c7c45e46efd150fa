package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The thumbnail loader of the file lists; its disk cache lies under the app's cache folder
 * (cacheDir/<account id>/<key hash>.png, written by ThumbnailCache when backup is on).
 */
public final class ThumbnailLoader2 {
    public static final ThumbnailLoader2 instance = new ThumbnailLoader2();
    public static final File cacheDir = AppHolder.holder != null
            ? new File(((Context) AppHolder.holder.context).getCacheDir(), "thumbnails") : null;

    private ThumbnailLoader2() {
    }

    public static ThumbnailLoader2 getInstance() {
        return instance;
    }
}
