package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** When a FolderJob is done: the folder changed (event 53, with its id). */
public final class FolderJobCallback implements Function1<Object, Unit> {
    public final long id;
    public final int kind;

    public FolderJobCallback(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        Analytics.getInstance().track(53, Long.valueOf(id));
        return Unit.INSTANCE;
    }
}
