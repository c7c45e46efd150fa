/*
 * A Throwable with a message and an integer kind that records no stack trace: fillInStackTrace
 * returns the instance for every kind, so construction skips the stack walk.
 */
package unnamed;

public final class TypedThrowable extends Throwable {

    public final int kind;

    public TypedThrowable(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (kind) {
            case 0:
                synchronized (this) {
                    return this;
                }
            default:
                synchronized (this) {
                    return this;
                }
        }
    }
}
