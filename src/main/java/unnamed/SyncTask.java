package unnamed;

import java.io.File;

/** Clears a backup folder's thumbnail cache (ThumbnailLoader2.cacheDir/<folder id>). */
public final class SyncTask extends BaseTask {
    public final long folderId;

    public SyncTask(long folderId) {
        this.folderId = folderId;
    }

    @Override
    public String getName() {
        return "SyncTask";
    }

    @Override
    public void execute() {
        if (ThumbnailLoader2.cacheDir != null) {
            delete(new File(ThumbnailLoader2.cacheDir, Long.toString(folderId)));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
