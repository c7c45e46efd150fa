/*
 * Writes a body in HTTP/1.1 chunked transfer coding onto an HttpConnection's buffered sink: each
 * non-empty writeBuffer emits the length in hex, CRLF, the bytes and CRLF, and close emits the
 * final zero-length chunk. The exposed timeout forwards to the sink's own timeout until close
 * detaches it, and close also moves connection.state to 3.
 */
package unnamed;

import okhttp3.internal.http2.StreamResetException;

public final class ChunkedSink implements DataSink {
    public boolean closed;
    public final HttpConnection connection;
    public final ForwardingTimeout timeout;

    public ChunkedSink(HttpConnection httpConnection) {
        this.connection = httpConnection;
        this.timeout = new ForwardingTimeout(((RealBufferedSink) httpConnection.sink).timeout());
    }

    @Override // unnamed.DataSink
    public final synchronized void close() {
        // Only the first close writes the terminator and changes state; later calls do nothing.
        if (!this.closed) {
            this.closed = true;
            ((RealBufferedSink) this.connection.sink).writeUtf8("0\r\n\r\n");
            // Detach the timeout: swap in the no-op timeout and clear the previous delegate.
            Timeout delegate = this.timeout.delegate;
            this.timeout.delegate = Timeout.NONE;
            delegate.clearDeadline();
            delegate.clearTimeout();
            this.connection.state = 3;
        }
    }

    @Override // unnamed.DataSink
    public final synchronized void flush() throws StreamResetException {
        // After close, the flush is skipped.
        if (!this.closed) {
            ((RealBufferedSink) this.connection.sink).flush();
        }
    }

    @Override // unnamed.DataSink
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override // unnamed.DataSink
    public final void writeBuffer(long j, Buffer2 buffer2) {
        // Writing after close throws. A zero-length chunk would be read as the end of the body, so
        // empty writes emit nothing; for example, j = 26 writes "1a\r\n", then the 26 bytes, then
        // "\r\n".
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else if (j != 0) {
            ((RealBufferedSink) this.connection.sink).writeUtf8(Long.toHexString(j));
            RealBufferedSink sink = (RealBufferedSink) this.connection.sink;
            sink.writeUtf8("\r\n");
            sink.writeBuffer(j, buffer2);
            sink.writeUtf8("\r\n");
        }
    }
}
