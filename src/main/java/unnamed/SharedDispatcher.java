/*
 * Shared singleton BaseScheduler, built with the empty key-value map and a commitTimeoutSeconds of
 * 0.
 */
package unnamed;

public final class SharedDispatcher extends BaseScheduler {
    public static final SharedDispatcher INSTANCE = new SharedDispatcher(ImmutableKeyValueMap.EMPTY, 0);

    public SharedDispatcher(ImmutableKeyValueMap kvMap, int commitTimeoutSeconds) {
        super(kvMap, commitTimeoutSeconds);
    }
}
