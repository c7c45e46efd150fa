/*
 * Zero-argument Kotlin lambda that pushes newEntries into the SyncWatcher node currently selected
 * in a NodeTree. It returns Unit when that node exists and Boolean.FALSE when it does not. Branch
 * 0 loads the entries, refreshes matching visible items in place and notifies listeners; any other
 * branch hands the array to updateEntries.
 */
package unnamed;

import com.ralvovio.synccore.SyncEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UpdateSyncEntriesAction extends Lambda<Object> implements NoArgFunction, Function0<Object> {

    public final NodeTree controller;
    public final SyncEntry[] newEntries;
    public final int branch;

    public UpdateSyncEntriesAction(NodeTree controller, SyncEntry[] newEntries, int branch) {
        super(0);
        this.branch = branch;
        this.controller = controller;
        this.newEntries = newEntries;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                NodeTree tree = controller;

                SyncWatcher node = (SyncWatcher) tree.findNode(tree.selectedId, Reflection.getOrCreateKotlinClass(SyncWatcher.class));
                Object resultType = Boolean.FALSE;
                if (node != null) {

                    // The array cast throws ClassCastException unless newEntries was created as a
                    // RepositoryResult array or an array of a subtype.
                    RepositoryResult[] entries = (RepositoryResult[]) newEntries;
                    Intrinsics.checkNotNullParameter(entries, "newEntries");
                    node.loadEntries(entries);

                    // Holding the items array's monitor serializes this refresh with any other
                    // code that synchronizes on the same array.
                    synchronized (node.getItems()) {
                        // Scans from one item before the visible range's first index through its
                        // last, clamped to the array. For example, first 5, last 9 and length 10
                        // give indexes 4 to 9.
                        int from = Math.max(0, node.visibleRange.getFirst() - 1);
                        int to = Math.min(node.getItems().length, node.visibleRange.getLast() + 1);

                        for (int index = from; index < to; ++index) {
                            RepositoryResult item = node.getItems()[index];

                            int entryCount = entries.length;

                            for (int i = 0; i < entryCount; ++i) {
                                SearchResult entry = entries[i];
                                // Each item takes the first entry with an equal identifier, and
                                // items with no match stay unchanged. The scan costs visible items
                                // times entries.
                                if (item.getIdentifier() == entry.getIdentifier()) {
                                    item.update(entry);
                                    break;
                                }
                            }
                        }
                    }

                    // Listeners are notified only after the lock on the items array is released.
                    EntriesTask task = new EntriesTask(entries, 1);
                    node.notifyListeners(task);
                    return Unit.INSTANCE;
                } else {
                    return resultType;
                }
            }

            default: {
                NodeTree tree = controller;

                TreeNode node = (SyncWatcher) tree.findNode(tree.selectedId, Reflection.getOrCreateKotlinClass(SyncWatcher.class));
                Object resultType = Boolean.FALSE;
                if (node != null) {
                    // This path also casts newEntries to RepositoryResult[], so the same
                    // array-type precondition applies.
                    node.updateEntries((RepositoryResult[]) newEntries);
                    return Unit.INSTANCE;
                } else {
                    return resultType;
                }
            }
        }
    }
}
