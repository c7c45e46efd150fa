/*
 * An okio Sink whose write methods return the sink itself, so calls can be chained.
 */
package unnamed;

import okio.Sink;

public interface BufferSink extends Sink {
    BufferSink writeLong(long v);

    BufferSink writeInt(int i);

    BufferSink writeShort(int s);

    BufferSink writeByte(int b);

    BufferSink write(byte[] source);

    BufferSink writeUtf8(String string);
}
