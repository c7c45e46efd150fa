/*
 * Splits an MPEG audio byte stream into frames and hands them to a track output. consume runs a
 * three-state machine: state 0 scans for the frame sync, state 1 gathers the four-byte header into
 * headerBuffer, and state 2 copies the frame body, then emits sample metadata and advances the
 * timestamp by one frame duration. The format is sent once, from the first header the parser
 * accepts. createTrack must run before consume because consume needs output; seek only sets the
 * next timestamp, and resetState returns the machine to scanning.
 */
package unnamed;

public final class MpegFrameReader implements StreamReader {
    /**
     * 0 means searching for sync, 1 means reading the header, and 2 means reading the frame body.
     */
    public int state = 0;
    public final ParsableByteBuffer headerBuffer = new ParsableByteBuffer(4);
    public final MpegFrameHeader headerParser;
    public final String trackId;
    public String language;
    public int frameSize;
    /**
     * Counts header or frame bytes already handled; the four header bytes stay counted in state 2,
     * so the whole frame is measured against frameSize.
     */
    public int bytesRead;
    /**
     * True when the last byte scanned was 0xFF, so a sync pair split across two consume calls is
     * still found.
     */
    public boolean pendingSync;
    public boolean formatSent;
    public long timeUs;
    public long frameDurationUs;
    public TrackOutput output;


    public MpegFrameReader(String trackId) {
        // Header byte 0 is fixed at 0xFF once here; the scanner only writes byte 1, and state 1
        // fills bytes 2 and 3.
        headerBuffer.data[0] = -1;
        headerParser = new MpegFrameHeader();
        this.trackId = trackId;
    }

    @Override
    public final void resetState() {
        state = 0;
        bytesRead = 0;
        pendingSync = false;
    }

    @Override
    public final void consume(ParsableByteBuffer data) {
        // output is assigned only in createTrack, so consume cannot run before a track exists.
        Checks.checkNotNull(output);


        while (data.bytesLeft() > 0) {
            int n;
            int size;
            switch (state) {
                case 0:
                    byte[] bytes = data.data;
                    int i = data.position;
                    int limit = data.limit;

                    // Look for the frame sync: 0xFF followed by a byte with its top three bits set.
                    while (true) {
                        if (i < limit) {
                            byte b = bytes[i];
                            n = b & 255;
                            // Example: for the bytes FF E3, the FF sets pendingSync, then E3 &
                            // 0xE0 equals 0xE0, so sync is found and E3 becomes header byte 1.
                            int sync = pendingSync && (b & 224) == 224 ? 1 : 0;
                            pendingSync = n == 255;
                            if (sync != 0) {
                                data.setPosition(i + 1);
                                pendingSync = false;
                                ParsableByteBuffer parsableByteBuffer = headerBuffer;
                                parsableByteBuffer.data[1] = bytes[i];
                                bytesRead = 2;
                                state = 1;
                                break;
                            }
                            i++;
                        } else {
                            // With no sync in this chunk, all bytes are consumed, but pendingSync
                            // still carries a trailing 0xFF into the next call.
                            data.setPosition(limit);
                            break;
                        }
                    }
                    break;
                case 1:
                    // Header bytes can arrive over several calls, so this reads at most the 4 -
                    // bytesRead bytes still needed.
                    size = Math.min(data.bytesLeft(), 4 - bytesRead);
                    MpegFrameHeader mpegFrameHeader = headerParser;

                    data.readBytes(headerBuffer.data, bytesRead, size);
                    bytesRead += size;
                    if (bytesRead < 4) break;
                    headerBuffer.setPosition(0);
                    if (!mpegFrameHeader.setForHeader(headerBuffer.readInt())) {
                        bytesRead = 0;
                        state = 1;
                        break;
                    } else {

                        frameSize = mpegFrameHeader.frameSize;
                        if (!formatSent) {
                            // Integer division: 1152 samples at 44100 Hz gives 1152000000 / 44100
                            // = 26122 microseconds per frame.
                            frameDurationUs = (mpegFrameHeader.samplesPerFrame * 1000000L) / mpegFrameHeader.sampleRate;
                            FormatBuilder formatBuilder = new FormatBuilder();
                            formatBuilder.cacheKey = language;
                            formatBuilder.subtitle = (String) mpegFrameHeader.mimeType;
                            formatBuilder.maxInputSize = 4096;
                            formatBuilder.channelCount = mpegFrameHeader.channels;
                            formatBuilder.sampleRate = mpegFrameHeader.sampleRate;
                            formatBuilder.mimeType = trackId;
                            output.format(new Format(formatBuilder));
                            formatSent = true;
                        }
                        headerBuffer.setPosition(0);
                        // The header is written as the first four bytes of the sample, so the
                        // sample's size equals frameSize.
                        output.sampleData(4, headerBuffer);
                        state = 2;
                        break;
                    }
                case 2:
                    // bytesRead is still 4 on entry from state 1, so this copies frameSize - 4
                    // body bytes, possibly across calls.
                    n = Math.min(data.bytesLeft(), frameSize - bytesRead);
                    output.sampleData(n, data);
                    bytesRead += n;
                    size = frameSize;
                    if (bytesRead < size) break;
                    // The size passed is the whole frame, header included, and it is stamped with
                    // the time before the increment.
                    output.sampleMetadata(timeUs, 1, size, 0, null);
                    timeUs += frameDurationUs;
                    bytesRead = 0;
                    this.state = 0;
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public final void seek(int flags, long pts) {
        // Only the timestamp changes here; the parse position is reset separately through
        // resetState.
        timeUs = pts;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void createTrack(ExtractorOutput extractorOutput, SeekTarget seekTarget) {
        // generateNewId runs before the initialization checks, and the language written into the
        // format comes from formatId.
        seekTarget.generateNewId();
        seekTarget.checkInitialized();
        language = seekTarget.formatId;
        seekTarget.checkInitialized();
        output = extractorOutput.track(seekTarget.trackId, 1);
    }
}
