package unnamed;

import android.graphics.Bitmap;

/**
 * A row that shows a thumbnail: ThumbnailLoader hands it the bitmap made for a path, or tells it to
 * fall back to its file icon.
 */
public interface ThumbnailCallback {
    void onThumbnailLoaded(String fullPath, Bitmap thumbnail);

    void updateFileIcon();
}
