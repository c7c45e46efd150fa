/*
 * A scoped job that declines every throwable, since shouldHandle always returns false.
 */
package unnamed;

public final class NoOpErrorHandler extends ScopedJob {
    public NoOpErrorHandler(JobContext handler) {
        super(handler);
    }

    @Override
    public final boolean shouldHandle(Throwable throwable) {
        return false;
    }
}
