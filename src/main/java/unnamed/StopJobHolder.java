package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The job that stops the native core (run on the core worker); the core answers with shutdownComplete (event 1). */
public final class StopJobHolder {
    public static final Function0<Unit> STOP = () -> {
        Logger.logInfo(CoroutineUtils.tag("CoreBase"), "stopping core");
        uSyncLib.terminateAllThreads();
        return Unit.INSTANCE;
    };
}
