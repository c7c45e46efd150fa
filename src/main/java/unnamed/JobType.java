package unnamed;

import com.ralvovio.synccore.AccessRequestEntry;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** The core reads that repositories queue on the core worker. */
public final class JobType {
    /** The pending access requests (SyncWorkRequest), read through RequestsReference. */
    public static final Function0<ArrayList> SYNC = () -> {
        AccessRequestEntry[] requests = (AccessRequestEntry[]) RequestsReference.INSTANCE.invoke();
        ArrayList<AccessRequestEntry> pending = new ArrayList<>();
        for (AccessRequestEntry request : requests == null ? new AccessRequestEntry[0] : requests) {
            if (request.isPending()) {
                pending.add(request);
            }
        }
        return pending;
    };
}
