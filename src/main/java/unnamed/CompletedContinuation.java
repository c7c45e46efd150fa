/*
 * Provides a Continuation whose behavior is fixed by kind. Kind 0 (COMPLETE) throws
 * IllegalStateException from getContext and resumeWith. Any other kind (ACTIVE) reports
 * EmptyContext and ignores resumed results.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CompletedContinuation implements Continuation {
    public static final CompletedContinuation COMPLETE = new CompletedContinuation(0);
    public static final CompletedContinuation ACTIVE = new CompletedContinuation(1);
    public final int kind;

    public CompletedContinuation(int kind) {
        this.kind = kind;
    }

    private final void discard(Object value) {}

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete".toString());
            default:
                return EmptyContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete".toString());
            // Non-zero kinds drop the result without doing anything.
            default:
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                // Kind 0 prints the completion message, and other kinds fall back to the default
                // Object text.
                return super.toString();
        }
    }
}
