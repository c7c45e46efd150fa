package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The job that wakes the native core from sleep (run on the core worker). */
public final class ResumeJobHolder {
    public static final Function0<Unit> RESUME = () -> {
        uSyncLib.unsuspend();
        return Unit.INSTANCE;
    };
}
