package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Tells a NodeListener of entries changed in place (kind 1). */
public final class EntriesTask implements Function1<NodeListener, Object> {
    public final RepositoryResult[] entries;
    public final int kind;

    public EntriesTask(RepositoryResult[] entries, int kind) {
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public final Object invoke(NodeListener listener) {
        listener.onEntriesChanged(entries);
        return Unit.INSTANCE;
    }
}
