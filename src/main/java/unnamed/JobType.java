package unnamed;

import com.ralvovio.synccore.AccessRequestEntry;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/** The core reads that repositories queue on the core worker. */
public final class JobType {
    /** The pending access requests (SyncWorkRequest), read through RequestsReference. */
    public static final Function0<ArrayList> SYNC = () -> {
        AccessRequestEntry[] requests = (AccessRequestEntry[]) RequestsReference.INSTANCE.invoke();
        return requests == null ? new ArrayList() : new ArrayList(Arrays.asList(requests));
    };
}
