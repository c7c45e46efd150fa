/*
 * Collects bytes for one track id: selectTrack activates the buffer only when the requested type
 * equals id, append copies data in while it is active, and consume ends the chunk.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class ChunkBuffer {
    public int length;
    public final int id;
    public boolean active;
    public boolean ended;
    public byte[] buffer;

    public ChunkBuffer(int id) {
        this.id = id;
        // Bytes 0 to 2 stay 0, 0, 1 and selectTrack sets length to 3, so appended data always
        // follows that three-byte prefix.
        this.buffer = new byte[131];
        this.buffer[2] = 1;
    }

    public void append(byte[] data, int offset, int limit) {
        int amount;
        if (active) {
            amount = limit - offset;
            byte[] current = buffer;
            if (current.length < length + amount) {
                // Grows to twice the needed size; e.g. length 3 plus 200 new bytes exceeds 131,
                // giving a 406-byte array.
                this.buffer = Arrays.copyOf(current, (length + amount) * 2);
            }
            System.arraycopy(data, offset, this.buffer, this.length, amount);
            this.length += amount;
        }
    }

    public boolean consume(int count) {
        if (!this.active) {
            return false;
        }
        // count is taken off the collected length; when inactive, consume returns false and
        // changes nothing.
        this.length -= count;
        active = false;
        this.ended = true;
        return true;
    }

    public void reset() {
        this.active = false;
        this.ended = false;
    }

    public void selectTrack(int trackType) {
        Assertions.checkState(!active);
        int id = this.id;
        this.active = (trackType == id);
        if (this.active) {
            this.length = 3;
            this.ended = false;
        }
    }
}
