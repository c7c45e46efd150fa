/*
 * Request body of type application/x-www-form-urlencoded, built from parallel name and value
 * lists. writeInternal serves both contentLength, by writing into a scratch Buffer2 and returning
 * its size, and writeTo, by writing straight into the sink's buffer, so the measured length comes
 * from the same bytes that are written.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FormBody extends RequestBodies {
    public static final MediaType CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded");
    public final List<String> names;
    public final List<String> values;

    public FormBody(ArrayList<String> list, ArrayList<String> list2) {
        this.names = ErrorFactory.immutableList(list);
        this.values = ErrorFactory.immutableList(list2);
    }

    @Override // unnamed.RequestBodies
    public final long contentLength() {
        return writeInternal(null, true);
    }

    @Override // unnamed.RequestBodies
    public final MediaType contentType() {
        return CONTENT_TYPE;
    }

    /**
     * Names and values are written as stored, with no escaping here, and the name at index i is
     * paired with the value at the same index.
     */
    public final long writeInternal(BufferedSink bufferedSink, boolean z) {
        Buffer2 buffer = z ? new Buffer2() : bufferedSink.buffer;
        int size = this.names.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                // 38 is '&' between pairs and 61 is '=' inside a pair; names [a, b] with values
                // [1, 2] give "a=1&b=2", length 7.
                buffer.writeByte(38);
            }
            String name = this.names.get(i);
            buffer.writeUtf8(0, name.length(), name);
            buffer.writeByte(61);
            String value = this.values.get(i);
            buffer.writeUtf8(0, value.length(), value);
        }
        // Writing mode leaves the bytes in the sink's buffer and returns 0; only counting mode
        // reports a size.
        if (!z) {
            return 0;
        }
        long j = buffer.size;
        // The scratch buffer is cleared once it has been measured.
        buffer.clear();
        return j;
    }

    @Override // unnamed.RequestBodies
    public final void writeTo(BufferedSink bufferedSink) {
        writeInternal(bufferedSink, false);
    }
}
