package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Completion callbacks of core jobs (CoreWorker.addJob) whose result nobody waits for. */
public final class JobCallbacks {
    /** Drops the result. */
    public static final Function1 DEFAULT = result -> Unit.INSTANCE;
    public static final Function1 NONE = DEFAULT;
    public static final Function1 ignore = DEFAULT;

    private JobCallbacks() {
    }
}
