/*
 * Wraps a BodySource so that the end of the stream is reported to complete: the first read
 * returning -1 marks the source exhausted and calls complete(true, null), later reads return -1 at
 * once, and closing before exhaustion calls complete(false, null).
 */
package unnamed;

public final class ExhaustibleSource extends BodySource {
    public boolean exhausted;

    public ExhaustibleSource(HttpConnection source) {
        super(source);
    }

    @Override
    public final long read(long byteCount, Buffer2 sink) {
        if (byteCount < 0)
            throw new IllegalArgumentException(StringHelper.join(byteCount, "byteCount < 0: "));
        if (this.closed)
            throw new IllegalStateException("closed");
        if (this.exhausted)
            return -1;
        long r = super.read(byteCount, sink);
        if (r == -1) {
            this.exhausted = true;
            this.complete(true, null);
            return -1;
        }
        return r;
    }

    @Override
    public final void close() {
        // A repeated close does nothing, so together with the exhausted flag this class calls
        // complete at most once.
        if (this.closed) return;
        if (!this.exhausted) {
            this.complete(false, null);
        }
        this.closed = true;
    }
}
