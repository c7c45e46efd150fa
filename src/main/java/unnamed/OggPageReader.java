/*
 * Reads Ogg page headers from a peekable input without consuming them. populate peeks the 27-byte
 * fixed header, checks the capture pattern and stream revision, stores the flags and granule
 * position, then peeks the segment table into laceValues and sums it into bodySize. findSyncWord
 * scans forward one byte at a time to the next capture pattern, bounded by an optional limit. Both
 * methods share the scratch ByteReader, created with the lace array's length, 255, the most
 * segments a page can have.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class OggPageReader {
    public int bodySize;
    public int flags;
    public long granulePosition;
    public int headerSize;
    public final int[] laceValues;
    public final ByteReader scratch;
    public int segmentCount;

    public OggPageReader() {
        int[] values = new int[255];
        this.laceValues = values;
        this.scratch = new ByteReader(values.length);
    }

    public final boolean populate(PeekableInput input, boolean quiet) throws ParserException, AssetDataSourceException,
            ContentDataSourceException, FileDataSourceException, HttpDataSourceException,
            RawResourceDataSourceException, UdpDataSourceException, EOFException, InterruptedIOException {
        // Every field is cleared first, so a failed read leaves no values from the previous page.
        this.flags = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.bodySize = 0;
        this.scratch.reset(27);
        boolean peeked;
        try {
            // When quiet is true, an end of input or a bad header gives a false return instead of
            // an exception.
            peeked = input.peek(this.scratch.data, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            peeked = false;
        }
        // 1332176723 is the "OggS" capture pattern
        if (!peeked || this.scratch.readUnsignedInt() != 1332176723L) {
            return false;
        }
        if (this.scratch.readUnsignedByte() != 0) {
            if (quiet) {
                return false;
            }
            throw new ParserException("unsupported bit stream revision");
        }
        this.flags = this.scratch.readUnsignedByte();
        // 64-bit little-endian granule position
        ByteReader buffer = this.scratch;
        byte[] data = buffer.data;
        int start = buffer.position;
        buffer.position = start + 1;
        long value = data[start] & 0xffL;
        buffer.position = start + 2;
        value |= (data[start + 1] & 0xffL) << 8;
        buffer.position = start + 3;
        value |= (data[start + 2] & 0xffL) << 16;
        buffer.position = start + 4;
        value |= (data[start + 3] & 0xffL) << 24;
        buffer.position = start + 5;
        value |= (data[start + 4] & 0xffL) << 32;
        buffer.position = start + 6;
        value |= (data[start + 5] & 0xffL) << 40;
        buffer.position = start + 7;
        value |= (data[start + 6] & 0xffL) << 48;
        buffer.position = start + 8;
        this.granulePosition = (data[start + 7] & 0xffL) << 56 | value;
        // The three 32-bit reads skip the serial number, page sequence number and checksum, which
        // completes the 27-byte fixed header.
        buffer.readLittleEndianInt();
        this.scratch.readLittleEndianInt();
        this.scratch.readLittleEndianInt();
        this.segmentCount = this.scratch.readUnsignedByte();
        // Example: 3 segments with lace values 255, 255 and 10 give headerSize 30 and bodySize
        // 520.
        this.headerSize = this.segmentCount + 27;
        this.scratch.reset(this.segmentCount);
        // The segment table is peeked with quiet false, so running out of input here throws even
        // in quiet mode.
        input.peek(this.scratch.data, 0, this.segmentCount, false);
        for (int i = 0; i < this.segmentCount; i++) {
            int[] values = this.laceValues;
            int lace = this.scratch.readUnsignedByte();
            values[i] = lace;
            this.bodySize += lace;
        }
        return true;
    }

    public final boolean findSyncWord(PeekableInput input, long limit) throws AssetDataSourceException,
            ContentDataSourceException, FileDataSourceException, HttpDataSourceException,
            RawResourceDataSourceException, UdpDataSourceException, EOFException, InterruptedIOException {
        // Precondition: no bytes may be peeked ahead of the read position.
        Checks.checkArgument(input.position == input.getPeekPosition());
        this.scratch.reset(4);
        // The four-byte window must fit before limit; -1 means there is no limit.
        while (limit == -1L || input.position + 4L < limit) {
            boolean peeked = false;
            try {
                peeked = input.peek(this.scratch.data, 0, 4, true);
            } catch (EOFException e) {
                // treated as end of input
            }
            if (!peeked) {
                break;
            }
            this.scratch.setPosition(0);
            if (this.scratch.readUnsignedInt() == 1332176723L) {
                // Resetting peekOffset leaves the input at the first byte of the pattern, so
                // populate can peek the page from there.
                input.peekOffset = 0;
                return true;
            }
            input.peekOffset = 0;
            input.skipByte();
        }
        // When no pattern is found, the remaining bytes up to limit or the end of input are
        // skipped before returning false.
        while ((limit == -1L || input.position < limit) && input.skipByte() != -1) {
        }
        return false;
    }
}
