/*
 * Factory that builds an OutputSink for a socket's output stream, rejecting a null socket or
 * stream with IllegalArgumentException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.logging.Logger;

public abstract class SocketSinks {
    public static final Logger LOGGER;

    static {
        LOGGER = Logger.getLogger(SocketSinks.class.getName());
    }

    public static OutputSink sink(Socket socket) throws IOException {
        if (socket == null) {
            throw new IllegalArgumentException("socket == null");
        }

        SocketTimeout timeout = new SocketTimeout(socket, 1);
        OutputStream out = socket.getOutputStream();
        if (out == null) {
            throw new IllegalArgumentException("out == null");
        }

        OutputSink streamSink = new OutputSink(timeout, out);
        // The same SocketTimeout is shared by the inner sink that writes to the stream and the
        // outer sink that wraps it.
        return new OutputSink(timeout, streamSink);
    }
}
