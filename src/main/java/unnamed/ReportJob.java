package unnamed;

import com.ralvovio.synccore.UserIdentityEntry;
import com.ralvovio.synccore.uSyncLib;

/**
 * Jobs of the core worker; kind 2 (StatsReporter on events 10 and 38) reads the identity from the
 * core and hands it to the reporter, which sends the usage properties once all is ready.
 */
public final class ReportJob extends Job<UserIdentityEntry> {
    public final Object target;
    public final int kind;

    public ReportJob(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public UserIdentityEntry perform() {
        String[] identity = uSyncLib.getIdentity();
        if (identity == null) {
            return null;
        }
        return new UserIdentityEntry(identity[0], identity[1], identity[2], identity[3]);
    }

    @Override
    public void complete(UserIdentityEntry identity) {
        if (kind == 2) {
            ((StatsReporter) target).updateIdentity(identity);
        }
    }
}
