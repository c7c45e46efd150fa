package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/** Paths of the app's files, and of the device's that it syncs. */
public final class PathUtils {
    /** Kind 6: the core's config file (files/.sync/sync.conf); create makes its folder. */
    public static String getPath(int kind, Context context, boolean create) {
        File dir = new File(context.getFilesDir(), ".sync");
        if (create) {
            dir.mkdirs();
        }
        switch (kind) {
            default:
                return new File(dir, "sync.conf").getAbsolutePath();
        }
    }

    /** Known paths (FileStorage) the folder picker leads to; nothing in the program adds to it. */
    public static final ArrayList paths = new ArrayList();

    /** Adds the entry to the list unless it is there. */
    public static void addPath(ArrayList list, FileStorage file) {
        if (!list.contains(file)) {
            list.add(file);
        }
    }

    /** The camera's folder (DCIM), the folder a camera backup is of. */
    public static String backupPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
    }
}
