package unnamed;

import java.io.File;

/** Counts the bytes of a backup folder's thumbnail cache (ThumbnailLoader2.cacheDir/<folder id>). */
public final class TransferTask extends BaseTask {
    public long folderId;
    public long bytesCopied;

    @Override
    public String getName() {
        return "TransferTask";
    }

    @Override
    public void execute() {
        bytesCopied = 0L;
        if (ThumbnailLoader2.cacheDir != null) {
            bytesCopied = sizeOf(new File(ThumbnailLoader2.cacheDir, Long.toString(folderId)));
        }
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long size = 0L;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
