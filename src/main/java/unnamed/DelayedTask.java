package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

/**
 * Runnables posted with a delay; kind 2 (MediaScanNotifier) tells the media store of a file the
 * core added (it is scanned) or removed (its row goes).
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DelayedTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Context context = (Context) AppHolder.instance.context;
            String path = (String) target;
            if ((Boolean) arg) {
                context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                        MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            } else {
                MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            }
        }
    }
}
