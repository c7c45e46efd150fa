/*
 * Source that decompresses an upstream byte stream with a java.util.zip Inflater. read feeds the
 * inflater directly from the head segment of the upstream buffer and writes output into the sink's
 * tail segment. bytesInBuffer counts bytes handed to the inflater but not yet skipped in upstream;
 * they are skipped only once the inflater shows how many it consumed, so bytes past the end of the
 * compressed data stay in upstream. close ends the inflater and closes upstream only once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    public int bytesInBuffer;
    public boolean closed;
    public final BufferedSource upstream;
    public final Inflater inflater;

    public InflaterSource(BitReader upstream, Inflater inflater)
    {
        this.upstream = upstream;
        this.inflater = inflater;
    }

    @Override
    public Timeout timeout()
    {
        return this.upstream.timeout();
    }

    @Override
    public void close() throws IOException
    {
        if (!this.closed) {
            this.inflater.end();
            // closed is set before closing upstream, so a repeated close never ends the inflater
            // again, even if the upstream close throws.
            this.closed = true;
            this.upstream.close();
        }

    }

    @Override
    public long read(long byteCount, Buffer2 sink)
    {
        try {
            if (byteCount < 0L) {
                throw new IllegalArgumentException(Strings.concat(byteCount, "byteCount < 0: "));
            } else if (this.closed) {
                throw new IllegalStateException("closed");
            } else if (byteCount == 0L) {
                return 0L;
            } else {
                while (true) {
                    boolean sourceExhausted = false;
                    if (this.inflater.needsInput()) {
                        if (this.bytesInBuffer != 0) {
                            // Example: 100 bytes handed over with 0 remaining means all 100 were
                            // consumed, so upstream skips 100 and bytesInBuffer returns to 0.
                            int bytesConsumed = this.bytesInBuffer - this.inflater.getRemaining();
                            this.bytesInBuffer -= bytesConsumed;
                            this.upstream.skip((long) bytesConsumed);
                        }

                        if (this.inflater.getRemaining() != 0) {
                            throw new IllegalStateException("?");
                        }

                        if (this.upstream.exhausted()) {
                            sourceExhausted = true;
                        } else {
                            Segment head = this.upstream.buffer().head;
                            this.bytesInBuffer = head.limit - head.pos;
                            this.inflater.setInput(head.data, head.pos, this.bytesInBuffer);
                        }
                    }

                    int bytesRead;
                    try {
                        Segment tail = sink.writableSegment(1);
                        // Writes into the free room of the tail segment, taking 8192 as the
                        // segment capacity.
                        bytesRead = this.inflater.inflate(tail.data, tail.limit, 8192 - tail.limit);
                        if (bytesRead > 0) {
                            tail.limit += bytesRead;
                            sink.size += (long) bytesRead;
                            return (long) bytesRead;
                        }

                        // Zero output with neither finished nor a dictionary needed means more
                        // input is required, so the loop refills; if upstream was already
                        // exhausted, the stream is truncated.
                        if (!this.inflater.finished() && !this.inflater.needsDictionary()) {
                            if (sourceExhausted) {
                                throw new EOFException("source exhausted prematurely");
                            }
                            continue;
                        }

                        // Example: the stream finishes with 30 of 100 bytes left, so 70 are
                        // skipped and the 30 trailing bytes remain unread in upstream.
                        if (this.bytesInBuffer != 0) {
                            bytesRead = this.bytesInBuffer - this.inflater.getRemaining();
                            this.bytesInBuffer -= bytesRead;
                            this.upstream.skip((long) bytesRead);
                        }

                        // A tail segment taken from writableSegment but left empty is removed from
                        // the sink and recycled.
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop();
                            ChangeListener.recycle(tail);
                        }

                        return -1L;
                    } catch (DataFormatException e) {
                        throw new IOException(e);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the EOFException and IOException raised above, is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that read does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
