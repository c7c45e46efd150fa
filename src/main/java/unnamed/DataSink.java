package unnamed;

import okio.Timeout;

import okio.Buffer;

import java.io.Closeable;
import java.io.Flushable;

import okhttp3.internal.http2.StreamResetException;

/** Destination for bytes that can be written, flushed and closed. */
public interface DataSink extends Closeable, Flushable {
  void writeBuffer(long byteCount, Buffer source);

  /**
   * Narrows Flushable's IOException to StreamResetException, and close declares no checked
   * exception.
   */
  @Override
  void flush() throws StreamResetException;

  Timeout timeout();

  @Override
  void close();
}
