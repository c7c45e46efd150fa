package unnamed;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.Arrays;

/** The results of a search in every folder (the all-folders view). */
public final class SearchAllPoller extends SearchPoller {

    public SearchAllPoller(SearchAllNodeId nodeId, FolderSorting sorting) {
        super(nodeId, sorting);
    }

    @Override
    public final void start() {
        setActive(true);
        SearchNodeId id = (SearchNodeId) nodeId;
        boolean recursive = AppPrefs.prefs.getBoolean("advanced_search", true);
        CoreWorker.INSTANCE.addJob(() -> {
            ArrayList<SyncEntry> all = new ArrayList<>();
            for (SyncFolder folder : ((FolderRepository) FolderRepository.instance.get()).getFolders()) {
                SyncEntry[] found = uSyncLib.searchForEntries(folder.getId(), id.path, enabled, id.query, recursive);
                if (found != null) {
                    all.addAll(Arrays.asList(found));
                }
            }
            return all.toArray(new SyncEntry[0]);
        }, result -> {
            updateEntries((RepositoryResult[]) result);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void watch() {
    }
}
