package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

/**
 * Starts with an empty entry array; cacheEntries and removeIds ignore their input, so entries
 * change only through the base class.
 */
public class SyncPoller extends TreeNode<SyncEntry> {
    public boolean enabled = true;

    public SyncPoller(NodeId config, SortingOptions listener) {
        super(config, listener);
        entries = new SyncEntry[0];
    }

    public List wrapEntries(ArrayList entries) {
        return entries;
    }

    @Override
    public final boolean matches(SortingOptions opts) {
        return false;
    }

    @Override
    public final void cacheEntries(RepositoryResult[] entries) {

    }

    @Override
    public final void detach() {
        unwatch();
    }

    @Override
    public final void removeIds(long[] progress) {

    }

    @Override
    public final void start() {
        setEnabled(this.enabled);

        // Only when entries exist are they handed to the registered SyncPoller with the same
        // nodeId; a missing node is skipped.
        if (getEntries().length != 0) {
            SyncPoller poller = (SyncPoller) DefaultDispatcher.nodeTree.findNode(nodeId, Reflection.getOrCreateKotlinClass(SyncPoller.class));
            if (poller != null) {
                poller.updateEntries(getEntries());
            }
        }

        // The job is queued on CoreWorker whether or not any entries were forwarded.
        CoreWorker.INSTANCE.addJob(new PollRunnable(this, 1), new JobCallback(this, 4));
    }

    public boolean polling;
    /**
     * Bound to the main looper, so every posted poll runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PollRunnable pollTask = new PollRunnable(this, 0);


    @Override
    public final void watch() {
        this.polling = true;
        this.handler.removeCallbacks(new TaskRunnable(this.pollTask, 4));
        AppLogger.debug("sdfg", "postDelayed1");

        // Each call posts a single run one second later; it does not repeat on its own.
        final long POLLING_INTERVAL = 1000;
        this.handler.postDelayed(new TaskRunnable(this.pollTask, 5), POLLING_INTERVAL);
    }

    @Override
    public final void unwatch() {
        this.polling = false;
        this.handler.removeCallbacks(new TaskRunnable(this.pollTask, 3));
    }
}
