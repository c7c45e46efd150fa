package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app may write once it holds the storage permission: shared storage and the app's own
 * folders on every volume. The folder picker (ClickListener kind 7) asks for the permission only
 * for such a folder.
 */
public final class FileUtil {
    public static final String TAG = CoroutineUtils.makeTag("FileUtil");

    public static boolean canWriteFolder(Context context, File folder) {
        String path = folder.getAbsolutePath();
        if (isInside(path, Environment.getExternalStorageDirectory())) {
            return true;
        }
        File[] appFolders = context.getExternalFilesDirs(null);
        if (appFolders != null) {
            for (File appFolder : appFolders) {
                if (appFolder != null && isInside(path, appFolder)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isInside(String path, File root) {
        if (root == null) {
            return false;
        }
        String rootPath = root.getAbsolutePath();
        return path.equals(rootPath) || path.startsWith(rootPath + "/");
    }
}
