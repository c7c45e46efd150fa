package unnamed;

import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncTreeComparator;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * One listed node of the folder browser (a folder path, or a search in it), kept in the
 * DefaultDispatcher tree: the entries the core gave (entries) and the same entries in the order of
 * the sorting (children, what the list shows). The selected node loads and watches its path
 * (start, watch); the others stop watching. Listeners hear of every new listing.
 */
public abstract class TreeNode<T extends RepositoryResult> {
    public final NodeId nodeId;
    public final SortingOptions filter;
    public final Object lock = new Object();
    public final ArrayList<NodeListener> listeners = new ArrayList<>();
    public RepositoryResult[] entries;
    public RepositoryResult[] children = new SyncEntry[0];
    /** The positions on screen (first..last), which entry updates patch first. */
    public IntRange visibleRange = new IntRange(0, -1);
    /** True until the first listing arrives. */
    public boolean loading = true;
    public boolean active;
    public boolean enabled = true;

    public TreeNode(NodeId nodeId, SortingOptions filter) {
        this.nodeId = nodeId;
        this.filter = filter;
    }

    // ---- what each kind of node does

    /** Begins loading the listing (the node became the selected one). */
    public abstract void start();

    /** Whether this node can serve a list sorted by these options. */
    public abstract boolean matches(SortingOptions options);

    /** Prepares new entries for showing (cached texts). */
    public abstract void cacheEntries(RepositoryResult[] entries);

    /** Asks the core to tell of changes under the node's path. */
    public abstract void watch();

    public abstract void unwatch();

    /** The node is dropped or no longer selected: stops its work. */
    public abstract void detach();

    /** The ids of the entries now on screen (the core watches them closely). */
    public abstract void removeIds(long[] ids);

    // ---- the listing

    public final NodeId getNode() {
        return nodeId;
    }

    public final RepositoryResult[] getEntries() {
        return entries;
    }

    public final RepositoryResult[] getItems() {
        return children;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** A whole new listing from the core: kept, sorted and handed to the listeners. */
    public void updateEntries(RepositoryResult[] newEntries) {
        cacheEntries(newEntries);
        synchronized (lock) {
            entries = newEntries;
        }
        deliverEntries(newEntries);
    }

    /** Changed entries: the ones this node holds take over their new values. */
    public void loadEntries(RepositoryResult[] changed) {
        cacheEntries(changed);
        synchronized (lock) {
            for (RepositoryResult entry : entries) {
                for (RepositoryResult newer : changed) {
                    if (entry.getIdentifier() == newer.getIdentifier()) {
                        entry.update(newer);
                        break;
                    }
                }
            }
        }
    }

    /** Sorts the entries into children, ends loading and tells the listeners. */
    public void deliverEntries(RepositoryResult[] list) {
        RepositoryResult[] sorted = Arrays.copyOf(list, list.length, SyncEntry[].class);
        if (filter != null) {
            SyncTreeComparator comparator = filter.sorting.getComparator();
            Arrays.sort((SyncEntry[]) sorted, comparator);
        }
        synchronized (lock) {
            children = sorted;
            loading = false;
        }
        refresh();
    }

    /** Tells every listener that the node changed (a new listener hears it at once). */
    public void refresh() {
        for (NodeListener listener : copyListeners()) {
            listener.onNodeChanged(this);
        }
    }

    /** Runs the action for each listener, outside the lock. */
    public final void notifyListeners(Function1<NodeListener, ?> action) {
        for (NodeListener listener : copyListeners()) {
            action.invoke(listener);
        }
    }

    private ArrayList<NodeListener> copyListeners() {
        synchronized (lock) {
            return new ArrayList<>(listeners);
        }
    }

    public final void setVisibleIds(long[] ids) {
        if (active) {
            removeIds(ids);
        }
    }

    public void onSelected() {
        start();
        watch();
    }

    public void onDeselected() {
        unwatch();
        setActive(false);
    }

    /** The node leaves the tree. */
    public final void stop() {
        setActive(false);
        detach();
    }
}
