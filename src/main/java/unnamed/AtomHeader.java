package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class AtomHeader {
    public final int type;
    public final long size;

    public AtomHeader(int atomType, long atomSize) {
        type = atomType;
        size = atomSize;
    }

    /**
     * Reads an 8-byte header from the input: an int type followed by the size.
     *
     * @param input The input to read data from.
     * @param scratch Scratch buffer to write data to.
     * @return the header that was read
     */
    public static AtomHeader parseHeader(ExtractorInput input, ParsableByteArray scratch)
            throws IOException {
        // Reads exactly 8 bytes into scratch.getData(), so that array must hold at least 8 bytes.
        input.readFully(scratch.getData(), 0, 8, false);
        // Rewind so the reads below start at the bytes just loaded rather than at a stale
        // position.
        scratch.setPosition(0);
        int atomType = scratch.readInt();
        // Read as unsigned 32-bit, so the size is always 0..4294967295 and fits in the long: bytes
        // FF FF FF FF give 4294967295, not -1.
        long atomSize = scratch.readUnsignedInt();
        return new AtomHeader(atomType, atomSize);
    }
}
