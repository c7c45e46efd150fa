package unnamed;

import android.net.Uri;

import java.io.File;

/** Paths as the core takes them. */
public final class SyncHelpers {

    /**
     * A file:// URI becomes its path and a plain path its absolute form; any other URI (a content
     * URI of a storage the app has access to) goes to the core as it is.
     */
    public static String resolvePath(FolderRepository repository, String path) {
        if (path.startsWith("file:")) {
            return Uri.parse(path).getPath();
        }
        if (path.contains(":/")) {
            return path;
        }
        return new File(path).getAbsolutePath();
    }
}
