/*
 * A sink that lets exactly a declared number of body bytes through to a connection's buffered
 * output. writeBuffer forwards bytes and counts down bytesRemaining, refusing any write that would
 * pass the limit. close then requires the count to be zero, detaches the forwarding timeout and
 * sets the connection's state to 3. Checked exceptions are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.net.ProtocolException;

import okhttp3.internal.http2.StreamResetException;

public final class FixedLengthSink implements DataSink {
    public final HttpConnection connection;
    public final ForwardingTimeout timeout;
    public boolean closed;
    public long bytesRemaining;

    public FixedLengthSink(HttpConnection connection, long bytesRemaining) {
        this.connection = connection;
        // The timeout is wrapped so that close can swap the delegate for NONE and clear the
        // deadline and timeout on the sink's own timeout.
        this.timeout = new ForwardingTimeout(((BufferedOutput) connection.sink).timeout());
        this.bytesRemaining = bytesRemaining;
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final void close() {
        try {
            if (!this.closed) {
                // closed is set before the count check, so a second close after a
                // ProtocolException does nothing.
                this.closed = true;
                if (this.bytesRemaining > 0L) {
                    throw new ProtocolException("unexpected end of stream");
                } else {
                    HttpConnection connection = this.connection;
                    connection.getClass();
                    ForwardingTimeout timeout = this.timeout;
                    Timeout previous = timeout.delegate;
                    timeout.delegate = Timeout.NONE;
                    previous.clearDeadline();
                    previous.clearTimeout();
                    connection.state = 3;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() throws StreamResetException {
        // After close, flush does nothing.
        if (!this.closed) {
            ((BufferedOutput) this.connection.sink).flush();
        }

    }

    @Override
    public final void writeBuffer(long byteCount, Buffer2 source) {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            } else {
                long size = source.size;
                byte[] empty = ByteArrays.EMPTY;
                // byteCount must lie within 0..source.size; for example, a source of size 10 with
                // byteCount 12 throws.
                if (byteCount < 0L || 0L > size || size < byteCount) {
                    throw new ArrayIndexOutOfBoundsException();
                }
                // A write equal to bytesRemaining is allowed. With 5 remaining, a byteCount of 6
                // throws "expected 5 bytes but received 6" and nothing is written.
                if (byteCount <= this.bytesRemaining) {
                    ((BufferedOutput) this.connection.sink).writeBuffer(byteCount, source);
                    this.bytesRemaining -= byteCount;
                } else {
                    throw new ProtocolException("expected " + this.bytesRemaining + " bytes but received " + byteCount);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
