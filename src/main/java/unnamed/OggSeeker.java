/*
 * Seeks in an Ogg stream between startPosition and endPosition by stepping a state machine in
 * readPosition. Each call returns a byte offset to read from next, or a negative value once no
 * further read is needed. When the granule total is not known up front, it first jumps near the
 * end to take the last page's granule position. startSeek then sets up a bisection between granule
 * bounds, refined by interpolation and finished by a linear page scan. A SeekMapImpl is offered
 * only once a nonzero duration is known.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements SeekSource {

    public final StreamSource source;
    public final OggPageHeader pageReader;

    public final long startPosition;
    public final long endPosition;
    /**
     * 0 means the last page is not yet located, 1 scanning to the last page, 2 bisecting, 3
     * scanning pages linearly and 4 idle; any other value makes readPosition throw.
     */
    public int seekState;

    public long firstPagePosition;
    public long targetGranule;
    public long durationGranules;

    public long searchStart;
    public long searchEnd;
    public long lowerGranule;
    public long upperGranule;

    public OggSeeker(StreamSource source, long startPosition, long endPosition, long firstPagePosition, long totalGranules, boolean isDecodable) {
        Checks.checkArgument(startPosition >= 0L && endPosition > startPosition);
        this.source = source;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        // The duration counts as known when firstPagePosition already spans the whole range or
        // isDecodable is set; otherwise readPosition must find the last page first.
        if (firstPagePosition == endPosition - startPosition || isDecodable) {
            durationGranules = totalGranules;
            seekState = 4;
        } else {
            seekState = 0;
        }
        pageReader = new OggPageHeader();
    }

    @Override
    public final TimeProvider createSeekMap() {
        return durationGranules != 0L ? new SeekMapImpl(this) : null;
    }

    @Override
    public final void startSeek(long timeUs) {
        // The target is clamped to 0..durationGranules-1, and the search is reset to the full byte
        // range and the granule range 0..durationGranules.
        this.targetGranule = BuildInfo.clampLong(timeUs, 0L, durationGranules - 1L);
        this.seekState = 2;
        this.searchStart = this.startPosition;
        this.searchEnd = this.endPosition;
        this.lowerGranule = 0L;
        this.upperGranule = this.durationGranules;
    }

    @Override
    public final long readPosition(ExtractorInput input) throws IOException {
        OggPageHeader reader = this.pageReader;
        switch (seekState) {
            case 0: {
                long position = this.firstPagePosition = input.position;
                this.seekState = 1;
                // jump close to the end (one maximum page size) to find the last page
                long lastPageSearchPosition = this.endPosition - 65307L;
                // If the jump would land at or before the current position, the scan begins here
                // instead by falling into state 1.
                if (lastPageSearchPosition > position) {
                    return lastPageSearchPosition;
                }
            }
            // fall through
            case 1: {
                reader.flags = 0;
                reader.granulePosition = 0L;
                reader.segmentCount = 0;
                reader.headerSize = 0;
                reader.bodySize = 0;
                if (!reader.findSyncWord(input, -1L)) {
                    throw new EOFException();
                }
                // Pages are read and skipped until one has flag bit 4, no further sync word is
                // found, or endPosition is reached; the last page's granule becomes the duration,
                // and the caller is sent back to firstPagePosition.
                do {
                    reader.readHeader(input, false);
                    input.skip(reader.headerSize + reader.bodySize);
                } while ((reader.flags & 4) != 4 && reader.findSyncWord(input, -1L) && input.position < this.endPosition);

                this.durationGranules = reader.granulePosition;
                this.seekState = 4;
                return this.firstPagePosition;
            }
            case 2: {
                long nextPosition = -1L;
                long searchStart = this.searchStart;
                long searchEnd = this.searchEnd;
                // An empty window ends bisection at once and passes to the linear scan.
                if (searchStart != searchEnd) {
                    long pagePosition = input.position;
                    // With no page before searchEnd, the caller is sent back to searchStart; if
                    // this read already began there, no progress is possible and an IOException is
                    // thrown.
                    if (!reader.findSyncWord(input, searchEnd)) {
                        nextPosition = this.searchStart;
                        if (nextPosition == pagePosition) {
                            throw new IOException("No ogg page can be found.");
                        }
                    } else {
                        reader.readHeader(input, false);
                        input.peekBufferPosition = 0;

                        long currentGranule = reader.granulePosition;
                        long diff = this.targetGranule - currentGranule;
                        int pageSize = reader.headerSize + reader.bodySize;
                        // A page at or below the target by less than 72000 granules ends
                        // bisection, and the linear scan continues from here.
                        if (0L <= diff && diff < 72000L) {
                            nextPosition = -1L;
                        } else {
                            // Overshooting moves the upper byte and granule bounds to this page;
                            // undershooting moves the lower bounds past it.
                            if (diff < 0L) {
                                this.searchEnd = pagePosition;
                                this.upperGranule = currentGranule;
                            } else {
                                this.searchStart = input.position + pageSize;
                                this.lowerGranule = currentGranule;
                            }

                            long end = this.searchEnd;
                            nextPosition = this.searchStart;
                            // Under 100000 bytes left, the window collapses to searchStart, so the
                            // next call falls straight into the linear scan; otherwise the next
                            // offset is interpolated.
                            if (end - nextPosition < 100000L) {
                                this.searchEnd = nextPosition;
                            } else {
                                // estimate the next position by interpolating between the known granules
                                long jumpSize = pageSize * (diff <= 0L ? 2L : 1L);
                                long estimateBase = input.position - jumpSize;
                                nextPosition = BuildInfo.clampLong(
                                        (end - nextPosition) * diff / (this.upperGranule - this.lowerGranule) + estimateBase,
                                        nextPosition, end - 1L);
                            }
                        }
                    }
                }
                if (nextPosition != -1L) {
                    return nextPosition;
                }
                this.seekState = 3;
            }
            // fall through
            case 3:
                // Walks forward page by page, recording each page's end and granule, until a page
                // passes targetGranule; that page is left unread, and the result encodes the last
                // granule at or before the target, e.g. lowerGranule 5000 returns -5002.
                while (true) {
                    reader.findSyncWord(input, -1L);
                    reader.readHeader(input, false);
                    if (reader.granulePosition > this.targetGranule) {
                        input.peekBufferPosition = 0;
                        this.seekState = 4;
                        return -(this.lowerGranule + 2L);
                    }
                    input.skip(reader.headerSize + reader.bodySize);
                    this.searchStart = input.position;
                    this.lowerGranule = reader.granulePosition;
                }
            case 4:
                return -1L;
            default:
                throw new IllegalStateException();
        }
    }

}
