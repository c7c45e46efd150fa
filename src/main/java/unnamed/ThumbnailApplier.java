package unnamed;

import android.graphics.Bitmap;

import com.ralvovio.syncbase.ui.list.cells.FileListItemOld;

/**
 * Posted by a file row to show a loaded thumbnail on the UI thread; the row cancels it when it is
 * recycled.
 */
public final class ThumbnailApplier implements Runnable {
    public Bitmap bitmap;
    public FileListItemOld item;

    @Override
    public final void run() {
        if (item.pendingThumbnailTask == this) {
            item.pendingThumbnailTask = null;
        }
        item.iconView.setImageBitmap(bitmap);
        item.iconLoaded = true;
    }
}
