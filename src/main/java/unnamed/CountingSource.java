/*
 * Wraps an NT source, passing reads and a() through to it while adding up the bytes the reads
 * return. Completion goes through the connection's g.h call. On close it is reported with a null
 * error. On the first failed read it is reported with that IOException. The closed flag keeps it
 * from being reported a second time.
 */
package unnamed;

import java.io.IOException;

public final class CountingSource implements NT {

    public final xv connection;
    public final NT source;
    public long bytesRead;
    public boolean closed;

    public CountingSource(xv connection, NT source) {
        this.connection = connection;
        if (source != null) {
            this.source = source;
            this.closed = false;
            this.bytesRead = 0;
            return;
        }
        // Rejects a null delegate before any field is set.
        throw new IllegalArgumentException("delegate == null");
    }

    @Override
    public wY a() {
        return this.source.a();
    }

    public void closeSource() throws IOException {
        this.source.close();
    }

    @Override
    public void close() throws IOException {
        // The source is closed on every call, even after completion has already been reported.
        closeSource();
        if (!this.closed) {
            this.closed = true;
            this.connection.g.h(false, this.connection, null);
        }
    }

    private void completeBytesRead(long bytesRead, IOException iOException) {
        if (!this.closed) {
            this.closed = true;
            this.connection.g.h(false, this.connection, iOException);
        }
    }

    @Override
    public long n(long j, ya sink) throws IOException {
        try {
            long n = this.source.n(j, sink);
            // Only positive counts add to the total, so a zero or negative result leaves bytesRead
            // unchanged.
            if (n > 0) {
                this.bytesRead += n;
            }
            return n;
        } catch (IOException e) {
            completeBytesRead(this.bytesRead, e);
            throw e;
        }
    }

    @Override
    public String toString() {
        return CountingSource.class.getSimpleName() + "(" + this.source.toString() + ")";
    }
}
