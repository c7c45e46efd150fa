/*
 * Reads an HTTP body in chunked transfer encoding from a connection's buffered source. Each chunk
 * begins with a hex size line that may carry extensions after ';', and a chunk of size zero ends
 * the body. The trailer headers that follow that chunk go to HttpHeaders.receive with the client's
 * cookie store. bytesRemaining tracks what is left of the current chunk, and each read is capped
 * so it never crosses a chunk boundary.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class ChunkedSource extends ForwardingSource {
    /**
     * -1 means no chunk header has been read yet; 0 means the current chunk is used up and the
     * next size line must be read.
     */
    public long bytesRemaining = -1;
    public final HttpConnection connection;
    /**
     * Cleared once the zero-size final chunk has been read, after which read returns -1.
     */
    public boolean hasMoreChunks = true;
    public final Trailers trailers;

    public ChunkedSource(HttpConnection httpConnection, Trailers trailers) {
        super(httpConnection);
        this.connection = httpConnection;
        this.trailers = trailers;
    }

    @Override
    public final void close() {
        boolean z;
        if (!this.closed) {
            if (this.hasMoreChunks) {
                try {
                    // Tries to skip the rest of the body within 100 ms; if the discard returns
                    // false or throws, the exchange is completed as failed with no exception.
                    z = ErrorFactory.discard(this, 100, TimeUnit.MILLISECONDS);
                } catch (IOException unused) {
                    z = false;
                }
                if (!z) {
                    complete(false, null);
                }
            }
            this.closed = true;
        }
    }

    @Override
    public final long read(long j, Buffer2 buffer) throws IOException {
        if (j < 0) {
            throw new IllegalArgumentException(Strings.concat(j, "byteCount < 0: "));
        } else if (this.closed) {
            throw new IllegalStateException("closed");
        } else if (!this.hasMoreChunks) {
            return -1;
        } else {
            long j2 = this.bytesRemaining;
            if (j2 == 0 || j2 == -1) {
                HttpConnection httpConnection = this.connection;
                // A chunk that was read before is followed by a line break.
                if (j2 != -1) {
                    ((BufferedSource) httpConnection.source).readLine();
                }
                try {
                    this.bytesRemaining = ((BufferedSource) httpConnection.source).readHexLong();
                    String trim = ((BufferedSource) httpConnection.source).readLine().trim();
                    // Example: the line "1a;name=v" gives bytesRemaining 26 and trim ";name=v",
                    // which passes; any text after the size that does not start with ';' is
                    // rejected.
                    if (this.bytesRemaining < 0 || (!trim.isEmpty() && !trim.startsWith(";"))) {
                        throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesRemaining + trim + "\"");
                    }
                } catch (NumberFormatException e2) {
                    throw new ProtocolException(e2.getMessage());
                }
                // A zero-size chunk ends the body: trailers are read, passed on with the cookie
                // store, and the exchange completes successfully.
                if (this.bytesRemaining == 0) {
                    this.hasMoreChunks = false;
                    CookieStore cookieStore = ((HttpEngine) httpConnection.client).cookieStore;
                    HttpRequest headers = httpConnection.readHeaders();
                    HttpHeaders.receive(cookieStore, this.trailers, headers);
                    complete(true, null);
                }
                if (!this.hasMoreChunks) {
                    return -1;
                }
            }
            // Example: with 26 bytes left in the chunk and a request for 8192, only 26 are asked
            // for.
            long j3 = super.read(Math.min(j, this.bytesRemaining), buffer);
            if (j3 != -1) {
                this.bytesRemaining -= j3;
                return j3;
            }
            // A stream that ends inside a chunk is a protocol error, and the exchange is completed
            // with that exception before it is thrown.
            ProtocolException protocolException = new ProtocolException("unexpected end of stream");
            complete(false, protocolException);
            throw protocolException;
        }
    }
}
