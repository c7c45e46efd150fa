package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What runs with the result of a core job, picked by kind; target is cast per kind.
 * Kind 5: the devices have been read (SyncWorkTask).
 */
public final class JobAction implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public JobAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        switch (kind) {
            default:
                WorkerBase repository = (WorkerBase) target;
                synchronized (repository.items) {
                    repository.items.clear();
                    repository.items.addAll((List) result);
                }
                repository.startWork();
                return Unit.INSTANCE;
        }
    }
}
