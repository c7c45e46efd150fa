package unnamed;

import java.util.UUID;

/**
 * The usage-statistics session of this run of the program, one per process, named by a random id
 * when the class loads (setup logs its result under it).
 */
public final class SessionTracker {
    public static final SessionDetails currentSession = new SessionDetails(UUID.randomUUID().toString().replace("-", ""));
}
