/*
 * Exposes one track of a SampleSource as a stream: every call works on the SampleQueue at
 * trackIndex in the parent's queues. While the parent has a reset pending, read returns -3, skip
 * returns 0 and isFinished returns false. read and skip first ensure the track is prepared, then
 * inspect the queue's read and write indices under the queue's lock, and do the data copying or
 * index advance after releasing it. When either call has nothing to deliver, it calls onSampleRead
 * for the track.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException;

import java.util.Objects;

public final class SampleStreamWrapper implements StreamHandler {
    public final SampleSource parent;
    public final int trackIndex;

    public SampleStreamWrapper(SampleSource sampleSource, int i) {
        this.parent = sampleSource;
        this.trackIndex = i;
    }

    @Override
    public final boolean isFinished() {
        SampleSource sampleSource = this.parent;
        // The result comes from the queue's isReady, given whether the parent has finished
        // loading.
        return !sampleSource.isPendingReset() && sampleSource.queues[this.trackIndex].isReady(sampleSource.loadingFinished);
    }

    @Override
    public final void flush() {
        try {
            SampleSource sampleSource = this.parent;
            SampleQueue sampleQueue = sampleSource.queues[this.trackIndex];
            DrmSessionHandle drmSessionHandle = sampleQueue.drmSession;
            // DRM session state 1 is the error state, and its exception is thrown before any error
            // the source itself reports.
            if (drmSessionHandle != null && drmSessionHandle.getState() == 1) {
                DrmSessionException error = sampleQueue.drmSession.getError();
                Objects.requireNonNull(error);
                throw error;
            }
            sampleSource.maybeThrowError();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions unchanged, without declaring or wrapping
            // them.
            throw sneakyThrow(thrown);
        }
    }

    // Result codes: -3 nothing read, -4 buffer read, -5 format read
    @Override
    public final int read(TaskRunner taskRunner, Reader reader, int i) {
        SampleSource sampleSource = this.parent;
        int i2 = this.trackIndex;
        if (sampleSource.isPendingReset()) {
            return -3;
        }
        sampleSource.ensurePrepared(i2);
        SampleQueue sampleQueue = sampleSource.queues[i2];
        boolean z = sampleSource.loadingFinished;
        sampleQueue.getClass();
        // Bit 2 forces a format to be returned even if it matches the last one, bit 1 peeks
        // without consuming, and bit 4 skips copying sample data.
        boolean z2 = (i & 2) != 0;
        SampleInfo sampleInfo = sampleQueue.sampleInfo;
        int result;
        synchronized (sampleQueue) {
            // formatRequired is cleared on every call and is set only when a sample is queued but
            // not yet available.
            reader.formatRequired = false;
            // With samples queued, a changed or forced format is returned first, and otherwise the
            // next sample's metadata is returned.
            if (sampleQueue.readIndex != sampleQueue.writeIndex) {
                Format format = ((ChunkEntry) sampleQueue.chunks.get(sampleQueue.baseIndex + sampleQueue.readIndex)).format;
                if (!z2 && format == sampleQueue.lastFormat) {
                    int arrayIndex = sampleQueue.getArrayIndex(sampleQueue.readIndex);
                    if (sampleQueue.isSampleAvailable(arrayIndex)) {
                        reader.flags = sampleQueue.flagsArray[arrayIndex];
                        reader.timeUs = sampleQueue.timesArray[arrayIndex];
                        // Samples earlier than decodeOnlyUntilUs get the sign bit
                        // (Integer.MIN_VALUE) added to their flags.
                        if (reader.timeUs < sampleQueue.decodeOnlyUntilUs) {
                            reader.flags |= Integer.MIN_VALUE;
                        }
                        sampleInfo.offset = sampleQueue.offsets[arrayIndex];
                        sampleInfo.size = sampleQueue.sizes[arrayIndex];
                        sampleInfo.cryptoInfo = sampleQueue.cryptoInfos[arrayIndex];
                        // Only offset, size and crypto info are filled under the lock, and the
                        // bytes are copied after it is released.
                        result = -4;
                    } else {
                        reader.formatRequired = true;
                        result = -3;
                    }
                } else {
                    sampleQueue.readFormat(format, taskRunner);
                    result = -5;
                }
            } else if (z || sampleQueue.finished) {
                reader.flags = 4;
                result = -4;
            } else {
                // Otherwise a pending format is delivered if it is new or forced, and with none,
                // nothing is read.
                Format format2 = sampleQueue.pendingFormat;
                if (format2 != null && (z2 || format2 != sampleQueue.lastFormat)) {
                    sampleQueue.readFormat(format2, taskRunner);
                    result = -5;
                } else {
                    result = -3;
                }
            }
        }
        // Data handling runs only for a real sample, never for the end-of-stream marker.
        if (result == -4 && !reader.hasFlag(4)) {
            boolean z4 = (i & 1) != 0;
            if ((i & 4) == 0) {
                SampleDataQueue sampleDataQueue = sampleQueue.dataQueue;
                if (z4) {
                    // When peeking, the data is copied without moving readPosition.
                    SampleDataQueue.readToBuffer(sampleDataQueue.readPosition, reader, sampleQueue.sampleInfo, sampleDataQueue.scratch);
                } else {
                    sampleDataQueue.readPosition = SampleDataQueue.readToBuffer(sampleDataQueue.readPosition, reader, sampleQueue.sampleInfo, sampleDataQueue.scratch);
                }
            }
            // readIndex moves past the sample only when not peeking, so a peek returns the same
            // sample on the next read.
            if (!z4) {
                sampleQueue.readIndex++;
            }
        }
        // onSampleRead is called only when the result is -3.
        if (result == -3) {
            sampleSource.onSampleRead(i2);
        }
        return result;
    }

    @Override
    public final int skip(long j) {
        SampleSource sampleSource = this.parent;
        int i = this.trackIndex;
        if (sampleSource.isPendingReset()) {
            return 0;
        }
        sampleSource.ensurePrepared(i);
        SampleQueue sampleQueue = sampleSource.queues[i];
        boolean z = sampleSource.loadingFinished;
        int i2 = 0;
        synchronized (sampleQueue) {
            int arrayIndex = sampleQueue.getArrayIndex(sampleQueue.readIndex);
            int i3 = sampleQueue.readIndex;
            int i4 = sampleQueue.writeIndex;
            // Nothing is skipped when the queue is empty or the target time is before the first
            // queued sample.
            if (i3 != i4 && j >= sampleQueue.timesArray[arrayIndex]) {
                // If the target is past the largest queued time and loading has finished, every
                // queued sample is skipped. For example, readIndex 3 and writeIndex 8 skip 5.
                // Otherwise searchIndex counts up to the target, and 0 is kept when it returns -1.
                if (j <= sampleQueue.largestQueuedTimeUs || !z) {
                    int searchIndex = sampleQueue.searchIndex(arrayIndex, i4 - i3, j, true);
                    if (searchIndex != -1) {
                        i2 = searchIndex;
                    }
                } else {
                    i2 = i4 - i3;
                }
            }
        }
        // The read index advances after the lock is released, and a count of 0 notifies the source
        // the same way an empty read does.
        sampleQueue.advanceReadIndex(i2);
        if (i2 == 0) {
            sampleSource.onSampleRead(i);
        }
        return i2;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and the method never
        // returns normally.
        throw (T) thrown;
    }
}
