package unnamed;

import java.io.File;
import java.util.ArrayList;

/** The files a cleanup confirmation removes (items: File or path String). */
public final class ShareRequest implements Runnable {
    public ArrayList items;

    @Override
    public final void run() {
        if (items == null) {
            return;
        }
        for (Object item : items) {
            File file = item instanceof File ? (File) item : new File(String.valueOf(item));
            deleteRecursively(file);
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
