/*
 * Named task that, when run, asks an HTTP/2 connection's writer to send a window update granting
 * windowIncrement more bytes on streamId.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask extends NamedRunnable {
        public final Http2Connection connection;
        public final int streamId;
        public final long windowIncrement;

        public WindowUpdateTask(Http2Connection connection, Object[] formatArgs, int streamId, long windowIncrement) {
            super("OkHttp Window Update %s stream %d", formatArgs);
            this.connection = connection;
            this.streamId = streamId;
            this.windowIncrement = windowIncrement;
        }

        @Override
        public final void execute() {
            // An IOException from the write is caught and dropped, so a failed update ends the
            // task without reporting.
            try {
                this.connection.writer.windowUpdate(this.streamId, this.windowIncrement);
            } catch (IOException ignored) {
            }
        }
    }
