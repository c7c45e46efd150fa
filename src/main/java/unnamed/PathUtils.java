package unnamed;

import android.content.Context;

import java.io.File;

/** Paths of the app's files. */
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
}
