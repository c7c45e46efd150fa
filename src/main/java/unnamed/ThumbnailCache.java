package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Memory entries are keyed by key.hashCode(), so keys with equal hash codes share one slot. With
 * backup enabled, they are mirrored as cacheDir/<accId>/<hash>.png.
 */
public final class ThumbnailCache extends LruCache {
    public final int type;

    public ThumbnailCache(int size, int type) {
        super(size);
        this.type = type;

    }


    public Bitmap getBitmap(long accId, String key) {
        Bitmap bitmap = null;
        if (key != null) {
            bitmap = (Bitmap) get(key.hashCode());
            // A recycled bitmap counts as a miss.
            if (bitmap != null && bitmap.isRecycled()) {
                bitmap = null;
            }
        }
        // Disk is consulted only when backup is enabled for the account. A null key fails inside
        // the try, and null is returned.
        if (BroadcastRegistrar.isBackupEnabled(accId)) {
            if (bitmap == null) {
                try {
                    File file = new File(ThumbnailLoader2.cacheDir, Long.toString(accId) + "/" + key.hashCode() + ".png");
                    if (file.exists()) {
                        bitmap = BitmapFactory.decodeFile(file.getPath());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (bitmap != null) {
                    // A disk hit is promoted into memory for later lookups.
                    put(key.hashCode(), bitmap);
                }
            }

        }
        return bitmap;
    }

    public Bitmap getBitmapMaybeDisk(long accId, String key, boolean fromMemory) {
        // True skips the disk entirely, even with backup enabled.
        if (fromMemory) {
            Bitmap bitmap = null;
            if (key != null) {
                bitmap = (Bitmap) get(key.hashCode());
                if (bitmap != null && bitmap.isRecycled()) {
                    bitmap = null;
                }
            }

            return bitmap;
        } else {
            return getBitmap(accId, key);
        }
    }

    public void putBitmapToDisk(long accId, String key, Bitmap value) {
        // Memory is updated first, so the entry exists even if the disk write fails.
        put(key.hashCode(), value);
        if (BroadcastRegistrar.isBackupEnabled(accId)) {
            File file = new File(ThumbnailLoader2.cacheDir, Long.toString(accId) + "/" + key.hashCode() + ".png");
            // An existing file is never overwritten, so a newer bitmap for the same key stays in
            // memory only.
            if (!file.exists()) {
                FileOutputStream outputStream = null;
                try {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    outputStream = new FileOutputStream(file.getPath());
                    // PNG is lossless, so the quality argument of 100 is ignored.
                    value.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        }

    }

    public void putBitmapMaybeDisk(long accId, String key, Bitmap value, boolean saveToDisk) {
        if (saveToDisk) {
            putBitmapToDisk(accId, key, value);
        } else {
            put(key.hashCode(), value);
        }
    }

    @Override
    public int sizeOf(Object key, Object value) {
        // Type 0 weighs entries by bitmap allocation bytes; other types use the superclass size.
        switch (this.type) {
            case 0: {
                ThumbnailLoader2 thumbnailLoader2 = ThumbnailLoader2.instance;
                return ((Bitmap) value).getAllocationByteCount();
            }
            default:
                return super.sizeOf(key, value);
        }
    }
}
