package unnamed;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sync folders as the core last listed them; kept up to date on each foreground tick
 * (InstanceProvider case 13 makes it and hands it to the ControllerDispatcher). Its holder has the
 * names locator, holder and instance.
 */
public final class FolderRepository extends WorkerBase {
    public static final ServiceLocator2 locator = new ServiceLocator2(InstanceProvider.PROVIDER_13);
    public static final ServiceLocator2 holder = locator;
    public static final ServiceLocator2 instance = locator;

    public FolderRepository() {
        started = true;
    }

    @Override
    public void scheduleJobs(Worker worker) {
        // Read and published in one step, as reload does: a round's read never lands after a newer one.
        worker.addJob(() -> {
            reload();
            return kotlin.Unit.INSTANCE;
        }, result -> kotlin.Unit.INSTANCE);
    }

    /** The sync folders the core lists now. */
    static Object read() {
        BaseTransfer[] transfers = uSyncLib.getTransfers();
        return transfers == null ? new ArrayList<>() : SyncFolderFilter.INSTANCE.invoke(new ArrayList<>(Arrays.asList(transfers)));
    }

    void publish(List folders) {
        synchronized (items) {
            items.clear();
            items.addAll(folders);
        }
        startWork();
    }

    /**
     * The core changed a folder: its folders are read now (on the calling thread) and published, one
     * reload at a time, so an older read never replaces a newer one.
     */
    public synchronized void reload() {
        publish((List) read());
    }

    /** The new list is in: the screens hear it as event 92 (transfers changed). */
    @Override
    public void startWork() {
        completeWork();
        Analytics.getInstance().postEvent(92);
    }

    public int size() {
        synchronized (items) {
            return items.size();
        }
    }

    public List<SyncFolder> getFolders() {
        synchronized (items) {
            return new ArrayList<SyncFolder>(items);
        }
    }

    public SyncFolder findFolder(String path) {
        for (SyncFolder folder : getFolders()) {
            if (path != null && path.equals(folder.getPath())) {
                return folder;
            }
        }
        return null;
    }

    public SyncFolder getFolder(long id) {
        for (SyncFolder folder : getFolders()) {
            if (folder.getId() == id) {
                return folder;
            }
        }
        return null;
    }

    public SyncFolder findFolder(long id) {
        return getFolder(id);
    }

    public SyncFolder getFolderById(long id) {
        return getFolder(id);
    }
}
