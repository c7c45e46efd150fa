package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralvovio.sync.share.AddToSyncActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Actions on all of the core's transfers (AppComponent2).
 */
public final class AppComponentUtils {
    private AppComponentUtils() {
    }

    /**
     * Files shared into the app are added to a sync folder through the add-to-sync screen, which
     * lets the user pick the folder.
     */
    public static void importFiles(AppComponent2 component, List<FileStorage> files) {
        Context context = (Context) AppHolder.holder.context;
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileStorage file : files) {
            String path = file.getPath();
            uris.add(path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        }
        Intent intent = new Intent(context, AddToSyncActivity.class);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
