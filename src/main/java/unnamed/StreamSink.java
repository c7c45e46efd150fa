/*
 * Buffers bytes written to one HTTP/2 stream and sends them as DATA frames no larger than the
 * stream's remaining flow-control window. writeBuffer queues bytes and sends while 16384 or more
 * are waiting, flush sends everything and flushes the writer, and close sends the rest with
 * end-of-stream set, or an empty final frame, then marks the sink closed and cleans up the stream.
 * Window checks happen under the stream's monitor; the frame write happens outside it.
 */
package unnamed;

import java.io.InterruptedIOException;

import okhttp3.internal.http2.StreamResetException;

public final class StreamSink implements DataSink {

    public final Http2Stream stream;
    public final Buffer2 sendBuffer;
    /**
     * Both flags end the wait in emitFrame; closed also makes a second close return at once.
     */
    public boolean closed;
    public boolean resetReceived;

    public StreamSink(Http2Stream stream) {
        this.stream = stream;
        this.sendBuffer = new Buffer2();
    }

    @Override
    public final Timeout timeout() {
        return stream.writeTimeout;
    }

    // Write at most bytesLeftInWriteWindow bytes.
    public final void emitFrame(boolean outFinishedOnLastFrame) {
        try {
            long toWrite;
            // Waits on the stream's monitor, bounded by the write timeout, until window opens, or
            // the sink is closed, reset or errored; every wake rechecks the condition.
            synchronized (stream) {
                stream.writeTimeout.enter();
                try {
                    while (stream.bytesLeftInWriteWindow <= 0L
                            && !resetReceived && !closed
                            && stream.errorCode == 0) {
                        try {
                            stream.wait();
                        } catch (InterruptedException e) {
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    stream.writeTimeout.exit();
                }

                this.stream.checkOutputNotClosed();
                // Bytes are reserved from the window before the lock is released. Example: window
                // 10000 with 16384 buffered sends 10000 now; end-of-stream is set only on a frame
                // that takes the whole buffer.
                toWrite = Math.min(this.stream.bytesLeftInWriteWindow, sendBuffer.size);
                this.stream.bytesLeftInWriteWindow -= toWrite;
            }

            stream.writeTimeout.enter();
            try {
                stream.writer.writeData(
                        stream.id,
                        outFinishedOnLastFrame && toWrite == sendBuffer.size,
                        sendBuffer,
                        toWrite
                );
            } finally {
                stream.writeTimeout.exit();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as InterruptedIOException pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        synchronized (stream) {
            if (closed) {
                return;
            }
        }

        // After a reset from the peer nothing more is sent, but closed is still set and the stream
        // cleaned up.
        if (!stream.sink.resetReceived) {
            if (sendBuffer.size > 0L) {
                while (sendBuffer.size > 0L) {
                    emitFrame(true);
                }
            } else {
                stream.writer.writeData(stream.id, true, null, 0L);
            }
        }

        synchronized (stream) {
            closed = true;
        }
        stream.writer.flush();
        stream.cleanUp();
    }

    @Override
    public final void flush() throws StreamResetException {
        synchronized (stream) {
            stream.checkOutputNotClosed();
        }
        while (sendBuffer.size > 0L) {
            emitFrame(false);
            stream.writer.flush();
        }
    }

    @Override
    public final void writeBuffer(long byteCount, Buffer2 source) {
        sendBuffer.write(byteCount, source);
        while (sendBuffer.size >= 16384L) {
            emitFrame(false);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
