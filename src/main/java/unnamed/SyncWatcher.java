/*
 * A tree node that watches sync entries through the sync core. start marks the node active,
 * delivers any cached entries at once, then queues a job on CoreWorker. watch, unwatch and
 * removeIds each submit work to CoreWorker instead of acting directly. Generating cached values
 * needs an initialized AppHolder for its context.
 */
package unnamed;

import android.content.Context;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncEntry;

import kotlin.jvm.internal.Intrinsics;

public class SyncWatcher extends TreeNode {
    public SyncWatcher(NodeId nodeId, SortingOptions filter) {
        super(nodeId, filter);
        // The array is created as SyncEntry[], so the later cast back to SyncEntry[] in
        // cacheEntries succeeds.
        this.entries = (RepositoryResult[]) new SyncEntry[0];
    }

    @Override
    public final void detach() {
        unwatch();
    }

    @Override
    public void start() {
        setActive(true);
        // Cached entries are delivered before the job is queued, and an empty array is not
        // delivered at all.
        if (getEntries().length != 0) {
            deliverEntries(getEntries());
        }
        CoreWorker.INSTANCE.addJob(new WatcherJob(this, 0), new TaskCallback(this, 13));
    }

    @Override
    public final void cacheEntries(RepositoryResult[] repositoryResultArr) {
        generateValues((SyncEntry[]) repositoryResultArr);
    }

    @Override
    public boolean matches(SortingOptions other) {
        return Intrinsics.areEqual(this.filter, other);
    }

    @Override
    public final void unwatch() {
        AppLogger.log("sdfg", "unwatch " + getNode().path);
        ChangeListener.submit(CoreWorker.INSTANCE, InstanceProvider.PROVIDER_27);
    }

    @Override
    public final void removeIds(final long[] array) {
        ChangeListener.submit(CoreWorker.INSTANCE, new CoreCall(6, this, array));
    }

    @Override
    public void watch() {
        AppLogger.log("sdfg", "watch " + getNode().path);
        ChangeListener.submit(CoreWorker.INSTANCE, new WatcherJob(this, 1));
    }

    public void clearEntries() {
        // The lock is the old array, which is then replaced, so later callers synchronize on the
        // new empty array object.
        synchronized (getEntries()) {
            this.entries = (RepositoryResult[]) new SyncEntry[0];
        }
    }

    public final void generateValues(SyncEntry[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        for (SyncEntry syncEntry : entries) {
            final AppHolder instance = AppHolder.instance;
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            syncEntry.generateCachedValues((Context) instance.context);
        }
    }
}
