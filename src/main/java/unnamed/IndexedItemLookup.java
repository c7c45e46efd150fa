package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Maps a list to the owner's item at the fixed index; the list itself is only null-checked.
 */
public final class IndexedItemLookup extends Lambda<Object> implements ObjectFunction {
    public final WorkerBase owner;

    public final int index;

    public IndexedItemLookup(SyncWorkRequest owner, int index) {
        super(1);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // Reads owner.items, not the passed list, so the result depends on the owner's state at
        // call time.
        return (RepositoryResult) owner.items.get(index);
    }
}
