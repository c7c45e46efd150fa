package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Completes a poll of a SyncPoller (kind 4): the listing goes to the poller, and the next poll is set. */
public final class JobCallback implements Function1<Object, Object> {
    public final SyncPoller poller;
    public final int kind;

    public JobCallback(SyncPoller poller, int kind) {
        this.poller = poller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        poller.updateEntries((RepositoryResult[]) result);
        if (poller.polling) {
            poller.watch();
        }
        return Unit.INSTANCE;
    }
}
