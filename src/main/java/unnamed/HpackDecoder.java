/*
 * Decodes pieces of an HPACK header block read through a BitReader and keeps the dynamic header
 * table. The table array fills from its end toward index 0: head is the next free slot, the newest
 * entry sits just above it and the oldest sits at the last index, so eviction trims from the end.
 * readLiteralString reads a length with readInteger, then returns the raw bytes or Huffman-decodes
 * them.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

public final class HpackDecoder {
    public final ArrayList<HeaderField> entries = new ArrayList();
    public HeaderField[] table;
    public final int capacity;
    public int count;
    public int head;
    public final BitReader reader;
    public int maxSize;
    public int size;

    /**
     * Walks from the oldest slot toward head, dropping entries until at least needed bytes are
     * freed, then shifts the survivors right over the freed slots. Example: length 8, head 4,
     * entries at 5 to 7, and the entry at 7 is larger than needed; one entry goes, slots 5 and 6
     * move to 6 and 7, and head becomes 5.
     */
    public final int evictEntries(int needed) {
        int evicted = 0;
        if (needed > 0) {
            int i = table.length - 1;
            for (; i >= head && needed > 0; i--) {
                HeaderField entry = table[i];
                needed -= entry.hpackSize;
                size -= entry.hpackSize;
                count--;
                evicted++;
            }
            System.arraycopy(table, head + 1, table, head + 1 + evicted, count);
            head += evicted;
        }
        return evicted;
    }

    public final void insertEntry(HeaderField entry) {
        entries.add(entry);
        int entrySize = entry.hpackSize;
        int maxSize = this.maxSize;
        // An entry larger than maxSize empties the table and is not stored in it, though it stays
        // in entries.
        if (entrySize > maxSize) {
            Arrays.fill(table, null);
            head = table.length - 1;
            count = 0;
            size = 0;
            return;
        }
        // Needed bytes may be zero or negative, which evicts nothing. For example, size 4000,
        // entry 200 and maxSize 4096 need 104 bytes freed.
        evictEntries((size + entrySize) - maxSize);
        int i = this.count + 1;
        HeaderField[] entryArray = table;
        // When the array is full, the old entries are copied into the upper half of a doubled
        // array, and head points at the free slot just below them. head is computed from the old
        // array before table is replaced.
        if (i > entryArray.length) {
            HeaderField[] newTable = new HeaderField[entryArray.length * 2];
            System.arraycopy(entryArray, 0, newTable, entryArray.length, entryArray.length);
            head = table.length - 1;
            table = newTable;
        }
        int h = head;
        head = h - 1;
        table[h] = entry;
        count++;
        size += entrySize;
    }

    public final ByteData readLiteralString() {
        int b;
        byte first = reader.readByte();
        // The first byte's high bit is the Huffman flag, and its low seven bits start the length.
        boolean isHuffman = (first & 128) == 128;
        int length = readInteger(first & 255, 127);
        if (isHuffman) {
            HuffmanCodec huffman = HuffmanCodec.INSTANCE;
            reader.require((long) length);
            byte[] bytes = reader.buffer.readByteArray(length);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            ByteGrid byteGrid = huffman.root;
            ByteGrid byteTree = byteGrid;
            int bits = 0;
            int bitsLeft = 0;
            b = 0;
            for (; b < bytes.length; b++) {
                bits = (bits << 8) | (bytes[b] & 255);
                bitsLeft += 8;
                while (bitsLeft >= 8) {
                    // Each 8-bit window indexes a 256-way node. A leaf (data null) writes its
                    // columns value as a byte and consumes only rows bits; an inner node consumes
                    // all 8 and descends.
                    int index = (bits >>> (bitsLeft - 8)) & 255;
                    byteTree = ((ByteGrid[]) byteTree.data)[index];
                    if (byteTree.data == null) {
                        output.write(byteTree.columns);
                        bitsLeft -= byteTree.rows;
                        byteTree = byteGrid;
                    } else {
                        bitsLeft -= 8;
                    }
                }
            }
            // Leftover bits are left-aligned with zero fill. Decoding stops at a non-leaf or at a
            // code longer than the remaining bits, which discards padding.
            while (bitsLeft > 0) {
                int index = (bits << (8 - bitsLeft)) & 255;
                ByteGrid child = ((ByteGrid[]) byteTree.data)[index];
                if (child.data != null || child.rows > bitsLeft) {
                    break;
                }
                output.write(child.columns);
                bitsLeft -= child.rows;
                byteTree = byteGrid;
            }
            return ByteData.of(output.toByteArray());
        }
        return reader.readByteData(length);
    }

    /**
     * Decodes a prefix integer: below the prefix maximum, the prefix is the value. Otherwise 7-bit
     * groups follow, least significant first, each with a continuation high bit. Example: max 127,
     * prefix 127, then 0x81 0x01 gives 127+1+128 = 256.
     */
    public final int readInteger(int firstByte, int prefixMaxValue) {
        int value = firstByte & prefixMaxValue;
        if (value < prefixMaxValue) {
            return value;
        } else {
            long result = prefixMaxValue;
            int shift = 0;
            while (true) {
                byte b = reader.readByte();
                result += ((long) (b & 127)) << shift;
                if (result > Integer.MAX_VALUE) {
                    throw new IllegalArgumentException("HPACK integer exceeds int range");
                }
                if ((b & 128) == 0) {
                    return (int) result;
                }
                shift += 7;
                if (shift > 31) {
                    throw new IllegalArgumentException("HPACK integer exceeds int range");
                }
            }
        }
    }

    public HpackDecoder(DataSource source) {
        table = new HeaderField[8];
        head = table.length - 1;
        count = 0;
        size = 0;
        capacity = 4096;
        maxSize = 4096;

        Logger logger = SocketSinks.LOGGER;
        reader = new BitReader(source);
    }
}
