package unnamed;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncEntry;

import kotlin.Unit;

/** The results of a search in a folder (NodeTask kind 0 searches, kind 1 watches the path). */
public class SearchPoller extends TreeNode<SyncEntry> {

    public SearchPoller(SearchNodeId nodeId, SortingOptions sorting) {
        super(nodeId, sorting);
        entries = new SyncEntry[0];
    }

    @Override
    public void start() {
        setActive(true);
        CoreWorker.INSTANCE.addJob(new NodeTask(this, 0), result -> Unit.INSTANCE);
    }

    @Override
    public final boolean matches(SortingOptions options) {
        return filter.equals(options);
    }

    @Override
    public final void cacheEntries(RepositoryResult[] list) {
    }

    @Override
    public void watch() {
        ChangeListener.submit(CoreWorker.INSTANCE, new NodeTask(this, 1));
    }

    @Override
    public final void unwatch() {
        ChangeListener.submit(CoreWorker.INSTANCE, InstanceProvider.PROVIDER_27);
    }

    @Override
    public final void detach() {
        unwatch();
    }

    @Override
    public final void removeIds(long[] ids) {
    }
}
