package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.List;

/**
 * Turns a content path of a removable volume's document tree ("content://.../tree/<volume>:<dir>")
 * into a file path under that volume's root, as StorageManager lists them.
 */
public final class PathResolver {
    private PathResolver() {
    }

    /** The file path, or null when the path names no document of a known volume. */
    public static String resolve(String contentPath, List<StorageRoot> storages) {
        Uri uri = Uri.parse(contentPath);
        String documentId;
        try {
            documentId = contentPath.contains("/document/")
                    ? DocumentsContract.getDocumentId(uri) : DocumentsContract.getTreeDocumentId(uri);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = documentId.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String volume = documentId.substring(0, colon);
        String relative = documentId.substring(colon + 1);
        for (StorageRoot storage : storages) {
            boolean match = "primary".equals(volume) ? !storage.removable : volume.equals(storage.label);
            if (match) {
                return relative.isEmpty() ? storage.path : storage.path + "/" + relative;
            }
        }
        return null;
    }
}
