package unnamed;

import java.util.List;

import com.ralvovio.synccore.CoreWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What runs with the result of a repository's core job, picked by kind; target is cast per kind.
 * Kind 0: the access requests have been read (SyncWorkRequest). Kind 2: a request has been
 * answered, so the requests are read again.
 */
public final class SyncJobRunnable implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public SyncJobRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        switch (kind) {
            case 2:
                ((SyncWorkRequest) target).handle(CoreWorker.INSTANCE);
                return Unit.INSTANCE;
            default:
                SyncWorkRequest request = (SyncWorkRequest) target;
                synchronized (request.items) {
                    request.items.clear();
                    request.items.addAll((List) result);
                }
                request.startWork();
                return Unit.INSTANCE;
        }
    }
}
