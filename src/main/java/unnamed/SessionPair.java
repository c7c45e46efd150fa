/*
 * Holds a StreamFormat and a Closeable2 together in two final fields.
 */
package unnamed;

public final class SessionPair {
    public final StreamFormat first;
    public final Closeable2 second;

    public SessionPair(StreamFormat format, Closeable2 closeable2) {
        this.first = format;
        this.second = closeable2;
    }
}
