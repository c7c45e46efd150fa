package unnamed;

import com.ralvovio.synccore.AddTransferResult;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import java.util.List;

/**
 * Actions on all of the core's transfers (AppComponent2).
 */
public final class AppComponentUtils {
    private AppComponentUtils() {
    }

    /**
     * Files shared to the app to be sent: they become a send job in the core, whose result goes
     * out as event 61 (MainSyncActivity shows the new job).
     */
    public static void importFiles(AppComponent2 component, List<FileStorage> files) {
        String[] paths = new String[files.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = files.get(i).getPath();
        }
        CoreWorker.INSTANCE.addJob(() -> {
            long id = uSyncLib.addJob(paths, new String[0]);
            AddTransferResult result = AddTransferResult.create(id < 0 ? (int) -id : 0, id);
            Analytics.getInstance().post(61, result);
            return result;
        }, JobCallbacks.DEFAULT);
    }
}
