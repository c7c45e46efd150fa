/*
 * Reads from a source into a buffer, skips, flushes and reports completion.
 */
package unnamed;

public interface StreamHandler {
    public boolean isFinished();
    public int read(Buffer buffer, Reader source, int length);
    public void flush();
    public int skip(long bytesCount);
}
