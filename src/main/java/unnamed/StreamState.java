/*
 * A plain mutable record holding a 10-byte buffer with its counters and flags.
 */
package unnamed;

public final class StreamState {
    public final byte[] buffer = new byte[10];
    public int count;
    public boolean eof;
    public int flags;
    public int limit;
    public long lastTime;
    public int position;
}
