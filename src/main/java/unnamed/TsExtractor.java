/*
 * Extracts MPEG transport stream packets of 188 bytes, each starting with sync byte 71 (0x47).
 * sniff aligns the input, init stores the output, and read is then called over and over: each call
 * handles at most one packet, routing its payload to the reader registered for its PID, starting
 * with the PAT reader at PID 0. Once hasSeenPat is set and the length is known, read first runs a
 * duration search through SeekState and publishes a seek map. read returns 0 to go on, 1 when
 * positionHolder holds a new read position, and -1 at end of input; seek resets the buffer,
 * counters and readers.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements MediaExtractor {
    /**
     * Bytes skipped while hunting for sync in read; in mode 2, more than 376, two packets' worth,
     * throws.
     */
    public int bytesSinceLastSync;
    /**
     * Last 4-bit continuity counter seen per PID, used to drop repeated packets and to spot gaps.
     */
    public final SparseIntArray continuityCounters;
    public TsSeeker extractorSeeker;
    public boolean hasSeenPat;
    public boolean hasOutputSeekMap;
    public ExtractorOutput output;
    public ParserCallback currentReader;
    public final ParsableByteBuffer packetBuffer;
    /**
     * 112800 is 600 packets of 188 bytes; it becomes the seeker's search window.
     */
    public final int packetSize;
    public final SparseBooleanArray sectionsSeen;
    public final SparseBooleanArray seenPids;
    public boolean pendingSeek;
    /**
     * Fixed to 1 here; read and seek treat mode 2 differently: no duration search, continuity
     * check or seeking, and a limit on bytes lost to sync.
     */
    public final int mode;
    public final List timestampSearchBytes;
    public final SectionFactory sectionFactory;
    public final SparseArray tsPayloadReaders;
    /**
     * Starts at -1; the duration search waits while it is 0 or less.
     */
    public int trackedPid;
    public final SeekState timestampAdjuster;
    public int sectionIndex;

    public TsExtractor() {
        TimestampAdjuster initialAdjuster = new TimestampAdjuster(0L);
        this.sectionFactory = new SectionFactory();
        this.packetSize = 112800;
        this.mode = 1;
        this.timestampSearchBytes = Collections.singletonList(initialAdjuster);
        // 9400 bytes hold 50 packets.
        this.packetBuffer = new ParsableByteBuffer(new byte[9400], 0);
        this.seenPids = new SparseBooleanArray();
        this.sectionsSeen = new SparseBooleanArray();
        this.tsPayloadReaders = new SparseArray();
        this.continuityCounters = new SparseIntArray();
        this.timestampAdjuster = new SeekState();
        this.trackedPid = -1;
        this.seenPids.clear();
        this.tsPayloadReaders.clear();
        SparseArray sparseArray = new SparseArray();
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            this.tsPayloadReaders.put(sparseArray.keyAt(i), (ParserCallback) sparseArray.valueAt(i));
        }

        // PID 0 carries the Program Association Table in MPEG-TS, so it gets a reader from the
        // start.
        this.tsPayloadReaders.put(0, new PatReader(new InfoRowList(this)));
        this.currentReader = null;
    }

    @Override // unnamed.MediaExtractor
    public final boolean sniff(ExtractorInput input) throws AssetDataSourceException,
            ContentDataSourceException, FileDataSourceException,
            HttpDataSourceException, RawResourceDataSourceException,
            UdpDataSourceException, EOFException, InterruptedIOException {
        byte[] buffer = this.packetBuffer.data;
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        // Peeks five packets, 940 bytes, without consuming them.
        defaultInput.peekFully(buffer, 0, 188 * 5, false);
        int startPosCandidate = 0;
        // Each offset from 0 to 187 is tried, and an offset passes only if the bytes at offset,
        // +188, +376, +564 and +752 are all 71; for example, offset 3 needs bytes 3, 191, 379, 567
        // and 755.
        while (startPosCandidate < 188) {
            boolean isStartPos = true;
            for (int i = 0; i < 5; i++) {
                if (buffer[(i * 188) + startPosCandidate] != 71) {
                    isStartPos = false;
                    break;
                }
            }

            if (isStartPos) {
                // The bytes before the first sync are consumed so that read starts aligned.
                defaultInput.skipFully(startPosCandidate);
                return true;
            }

            startPosCandidate++;
        }

        return false;
    }

    @Override // unnamed.MediaExtractor
    public final void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override // unnamed.MediaExtractor
    public final void seek(long j, long ms) {
        // The state check requires a mode other than 2.
        Intrinsics.checkState(this.mode != 2);
        List list = this.timestampSearchBytes;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TimestampAdjuster timestampAdjuster = (TimestampAdjuster) list.get(i);
            // An adjuster is reset to ms when its offset is the unset value -9223372036854775807,
            // or when its offset is non-zero and its first sample time differs from ms; an offset
            // of 0 leaves it as it is.
            boolean needsReset = timestampAdjuster.getTimestampOffset() == -9223372036854775807L;
            if (!needsReset && timestampAdjuster.getTimestampOffset() != 0) {
                long firstSampleTimestampUs;
                synchronized (timestampAdjuster) {
                    firstSampleTimestampUs = timestampAdjuster.firstSampleTimestampUs;
                }
                needsReset = firstSampleTimestampUs != ms;
            }
            if (needsReset) {
                timestampAdjuster.reset(ms);
            }
        }

        // Target 0, as used by the pendingSeek restart, needs no seeker lookup.
        if (ms != 0) {
            TsSeeker tsSeeker = this.extractorSeeker;
            if (tsSeeker != null) {
                tsSeeker.seekTo(ms);
            }
        }

        // Buffered bytes, counters and each reader's partial data belong to the old position, so
        // all of them are dropped.
        this.packetBuffer.reset(0);
        this.continuityCounters.clear();
        for (int i2 = 0; i2 < this.tsPayloadReaders.size(); i2++) {
            ((ParserCallback) this.tsPayloadReaders.valueAt(i2)).finish();
        }

        this.bytesSinceLastSync = 0;
    }

    @Override // unnamed.MediaExtractor
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws ParserException,
            AssetDataSourceException, ContentDataSourceException,
            FileDataSourceException, HttpDataSourceException,
            RawResourceDataSourceException, UdpDataSourceException,
            EOFException, InterruptedIOException {
        boolean z;
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        long length = defaultInput.length;
        boolean z2 = true;
        // The duration search and the seek-map setup start only after the PAT has been seen.
        if (this.hasSeenPat) {
            SeekState seekState = this.timestampAdjuster;
            // The search needs a known length, is skipped in mode 2, and runs one step per call
            // until searchFinished is set.
            if (length != -1 && this.mode != 2 && !seekState.searchFinished) {
                int i = this.trackedPid;
                if (i <= 0) {
                    seekState.advance(defaultInput);
                    return 0;
                } else if (!seekState.hasLastTimestamp) {
                    // The window is the last min(searchBytes, length) bytes; for example,
                    // searchBytes 112800 and length 1,000,000 put it at 887,200. If the input is
                    // elsewhere, returning 1 asks the caller to move there first.
                    int min = (int) Math.min(seekState.searchBytes, defaultInput.length);
                    long j = length - min;
                    if (defaultInput.position != j) {
                        positionHolder.position = j;
                        z = true;
                    } else {
                        seekState.buffer.reset(min);
                        defaultInput.peekBufferPosition = 0;
                        // The window is read by peeking, so the input position does not move.
                        defaultInput.peekFully(seekState.buffer.data, 0, min, false);
                        ParsableByteBuffer parsableByteBuffer = seekState.buffer;
                        int limit = parsableByteBuffer.limit - 1;
                        int position = parsableByteBuffer.position;
                        long j2 = -9223372036854775807L;
                        // Search backwards from the end for the last packet carrying a timestamp.
                        while (true) {
                            if (limit < position) {
                                break;
                            } else if (parsableByteBuffer.data[limit] == 71) {
                                j2 = BroadcastRegistrar.readTimestamp(parsableByteBuffer, limit, i);
                                if (j2 != -9223372036854775807L) {
                                    break;
                                }
                            }
                            limit--;
                        }
                        // The result is stored even when no timestamp was found; the next call
                        // then sees the unset value and hands over to advance.
                        seekState.lastTimestamp = j2;
                        seekState.hasLastTimestamp = true;
                        z = false;
                    }
                } else if (seekState.lastTimestamp == -9223372036854775807L) {
                    seekState.advance(defaultInput);
                    return 0;
                } else if (!seekState.hasFirstTimestamp) {
                    // The first timestamp is searched the same way, but forward through a window
                    // at position 0.
                    int min2 = (int) Math.min(seekState.searchBytes, defaultInput.length);
                    if (defaultInput.position != 0) {
                        positionHolder.position = 0L;
                        z = true;
                    } else {
                        seekState.buffer.reset(min2);
                        defaultInput.peekBufferPosition = 0;
                        defaultInput.peekFully(seekState.buffer.data, 0, min2, false);
                        ParsableByteBuffer parsableByteBuffer2 = seekState.buffer;
                        int position2 = parsableByteBuffer2.position;
                        int limit2 = parsableByteBuffer2.limit;
                        long j3 = -9223372036854775807L;
                        while (true) {
                            if (position2 >= limit2) {
                                break;
                            } else if (parsableByteBuffer2.data[position2] == 71) {
                                j3 = BroadcastRegistrar.readTimestamp(parsableByteBuffer2, position2, i);
                                if (j3 != -9223372036854775807L) {
                                    break;
                                }
                            }
                            position2++;
                        }
                        seekState.firstTimestamp = j3;
                        seekState.hasFirstTimestamp = true;
                        z = false;
                    }
                } else {
                    // The duration is the adjusted last timestamp minus the adjusted first; for
                    // example, 4,000,000 minus 1,000,000 gives 3,000,000, after which advance is
                    // called.
                    long j4 = seekState.firstTimestamp;
                    if (j4 == -9223372036854775807L) {
                        seekState.advance(defaultInput);
                        return 0;
                    } else {
                        TimestampAdjuster timestampAdjuster = seekState.timestampAdjuster;
                        long adjustedFirst = timestampAdjuster.adjust(j4);
                        seekState.duration = timestampAdjuster.adjust(seekState.lastTimestamp) - adjustedFirst;
                        seekState.advance(defaultInput);
                        return 0;
                    }
                }

                // Returns 1 after a reposition request and 0 after a window was scanned.
                return z ? 1 : 0;
            } else if (!this.hasOutputSeekMap) {
                this.hasOutputSeekMap = true;
                long j5 = seekState.duration;
                // A known duration gives a TsSeeker built with the tracked PID, its adjuster and
                // the 112800-byte search window over the input length; an unknown duration gives
                // an unseekable map.
                if (j5 != -9223372036854775807L) {
                    AnalyticsResult analyticsResult = new AnalyticsResult(17);
                    TsSeekParams seekParams = new TsSeekParams();
                    seekParams.pid = this.trackedPid;
                    seekParams.timestampAdjuster = seekState.timestampAdjuster;
                    seekParams.searchBytes = this.packetSize;
                    seekParams.packetBuffer = new ParsableByteBuffer(2, false);
                    TsSeeker createSeekMap = new TsSeeker(analyticsResult, seekParams, j5, j5 + 1L, 0L, length, 188L, 940);
                    this.extractorSeeker = createSeekMap;
                    this.output.seekMap(createSeekMap.seekMap);
                } else {
                    this.output.seekMap(new UnseekableSeekMap(j5));
                }
            }

            // Set when the PAT first appeared mid-stream: the readers are reset and, unless the
            // input is already at 0, reading restarts from the start by returning 1.
            if (this.pendingSeek) {
                this.pendingSeek = false;
                seek(0L, 0L);
                if (defaultInput.position != 0L) {
                    positionHolder.position = 0L;
                    return 1;
                }
            }

            TsSeeker tsSeeker = this.extractorSeeker;
            // While a seek is in progress, the seeker drives the input and packet reading waits.
            if (tsSeeker != null && tsSeeker.seekOperation != null) {
                return tsSeeker.handlePendingSeek(defaultInput, positionHolder);
            }
        }

        ParsableByteBuffer parsableByteBuffer3 = this.packetBuffer;
        byte[] bArr = parsableByteBuffer3.data;
        // When fewer than 188 bytes of room remain after position, the unread tail moves to the
        // front; for example, position 9300 with limit 9350 copies 50 bytes to index 0.
        if (9400 - parsableByteBuffer3.position < 188) {
            int bytesLeft = parsableByteBuffer3.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(bArr, parsableByteBuffer3.position, bArr, 0, bytesLeft);
            }

            parsableByteBuffer3.compact(bytesLeft, bArr);
        }

        // Reads until a full packet is buffered; end of input returns -1 even if a partial packet
        // is left.
        while (parsableByteBuffer3.bytesLeft() < 188) {
            int limit3 = parsableByteBuffer3.limit;
            int read = defaultInput.read(bArr, limit3, 9400 - limit3);
            if (read == -1) {
                return -1;
            }

            parsableByteBuffer3.setLimit(limit3 + read);
        }

        int position3 = parsableByteBuffer3.position;
        int limit4 = parsableByteBuffer3.limit;
        byte[] data = parsableByteBuffer3.data;
        int i2 = position3;
        // Skips to the next sync byte; if there is none, i2 ends at the limit.
        while (i2 < limit4 && data[i2] != 71) {
            i2++;
        }

        parsableByteBuffer3.setPosition(i2);
        int i3 = i2 + 188;
        // With no complete packet from the sync point on, the skipped bytes are added to the
        // running count; finding a complete packet resets the count.
        if (i3 > limit4) {
            int i4 = this.bytesSinceLastSync + (i2 - position3);
            this.bytesSinceLastSync = i4;
            if (this.mode == 2 && i4 > 376) {
                throw new ParserException("Cannot find sync byte. Most likely not a Transport Stream.");
            }
        } else {
            this.bytesSinceLastSync = 0;
        }

        int limit5 = parsableByteBuffer3.limit;
        // Not enough bytes yet; position already sits at the sync byte, so the next call continues
        // from there.
        if (i3 > limit5) {
            return 0;
        }

        // The 4-byte MPEG-TS header: 0x800000 is the error flag, 0x400000 payload start, 0x1FFF00
        // the 13-bit PID, 0x20 adaptation field, 0x10 payload present and 0x0F the continuity
        // counter. For example, bytes 47 41 00 11 give payload start, PID 256, payload present and
        // counter 1.
        int readInt = parsableByteBuffer3.readInt();
        // Packets flagged with a transport error are skipped whole.
        if ((8388608 & readInt) != 0) {
            parsableByteBuffer3.setPosition(i3);
            return 0;
        }

        // Flag bit 1 marks payload start; bit 2 is added below for a random access point.
        int i5 = ((4194304 & readInt) != 0 ? 1 : 0) | 0;
        int i6 = (2096896 & readInt) >> 8;
        if ((readInt & 32) == 0) {
            z2 = false;
        }

        // Only packets with a payload reach a reader; packets without one, and packets for PIDs
        // with no reader, are skipped.
        ParserCallback payloadReader = (readInt & 16) != 0 ? (ParserCallback) this.tsPayloadReaders.get(i6) : null;

        if (payloadReader == null) {
            parsableByteBuffer3.setPosition(i3);
            return 0;
        } else {
            if (this.mode != 2) {
                int i7 = readInt & 15;
                // The default is one less than the current counter, so a PID's first packet counts
                // as continuous and not as a repeat.
                int i8 = this.continuityCounters.get(i6, i7 - 1);
                this.continuityCounters.put(i6, i7);
                // A repeated counter marks a duplicate packet, which is dropped.
                if (i8 == i7) {
                    parsableByteBuffer3.setPosition(i3);
                    return 0;
                }
                // A gap means lost packets, so the reader drops its partial data; the counters
                // wrap, so 15 followed by 0 counts as continuous.
                if (i7 != ((i8 + 1) & 15)) {
                    payloadReader.finish();
                }
            }

            if (z2) {
                // The first byte is the adaptation field length and the next holds its flags,
                // where 64 marks a random access point; skipping the length minus one passes the
                // rest, because the flag byte has already been read.
                int readUnsignedByte = parsableByteBuffer3.readUnsignedByte();
                i5 |= (parsableByteBuffer3.readUnsignedByte() & 64) != 0 ? 2 : 0;
                parsableByteBuffer3.skip(readUnsignedByte - 1);
            }

            boolean z3 = this.hasSeenPat;
            // In mode 2, or once the PAT has been seen, packets are delivered regardless of
            // sectionsSeen; before that, PIDs marked in sectionsSeen are held back. The limit is
            // cut to the packet end for the reader and then restored.
            if (this.mode == 2 || z3 || !this.sectionsSeen.get(i6, false)) {
                parsableByteBuffer3.setLimit(i3);
                payloadReader.onTrack(i5, parsableByteBuffer3);
                parsableByteBuffer3.setLimit(limit5);
            }

            // If this packet made hasSeenPat true and the length is known, the next read rewinds
            // through pendingSeek.
            if (this.mode != 2 && !z3 && this.hasSeenPat && length != -1L) {
                this.pendingSeek = true;
            }

            parsableByteBuffer3.setPosition(i3);
            return 0;
        }
    }

    /**
     * Holds nothing that needs freeing.
     */
    @Override // unnamed.MediaExtractor
    public final void release() {
    }
}
