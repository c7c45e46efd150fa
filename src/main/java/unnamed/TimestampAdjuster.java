/*
 * Shifts timestamps so the first sample lands on a chosen first timestamp. All methods are
 * synchronized and share firstTimestamp, lastSampleTimestamp and the offset. The value
 * Long.MIN_VALUE + 1 marks a missing timestamp and passes through unchanged. A firstTimestamp of
 * Long.MAX_VALUE means no shift, and reset clears lastSampleTimestamp so the next adjust sets the
 * offset again.
 */
package unnamed;

public final class TimestampAdjuster {
   public long firstTimestamp;
   public long lastSampleTimestamp;
   public long timestampOffset;

   public TimestampAdjuster(long firstTimestamp) {
      this.firstTimestamp = firstTimestamp;
      // Starts unset, so the first adjust call computes the offset.
      this.lastSampleTimestamp = -9223372036854775807L;
   }

   public final synchronized long adjust(long timestamp) {
      if (timestamp == -9223372036854775807L) {
         return -9223372036854775807L;
      } else {
         // Only the first sample after construction or reset sets the offset; later samples just
         // record themselves.
         if (this.lastSampleTimestamp != -9223372036854775807L) {
            this.lastSampleTimestamp = timestamp;
         } else {
            long first = this.firstTimestamp;
            if (first != Long.MAX_VALUE) {
               // With first 0 and a first sample of 5,000,000, the offset is -5,000,000, so a
               // later 5,040,000 becomes 40,000.
               this.timestampOffset = first - timestamp;
            }

            this.lastSampleTimestamp = timestamp;
            // Wakes any thread waiting on this object for the first sample.
            this.notifyAll();
         }

         return this.timestampOffset + timestamp;
      }
   }

   public final synchronized long unwrapAndAdjust(long pts) {
      if (pts == -9223372036854775807L) {
         return -9223372036854775807L;
      } else {
         long lastSample = this.lastSampleTimestamp;
         if (lastSample != -9223372036854775807L) {
            // Picks the 33-bit wraparound of the 90 kHz value closest to the last sample.
            long lastPts = lastSample * 90000L / 1000000L;
            // With a last sample of 8,589,900,000 ticks, wrapCount is 1 and a new pts of 100 gives
            // candidates 100 and 8,589,934,692; the second is 34,692 away, so it is chosen.
            long wrapCount = (4294967296L + lastPts) / 8589934592L;
            long ptsWrapBelow = (wrapCount - 1L) * 8589934592L + pts;
            pts = wrapCount * 8589934592L + pts;
            if (Math.abs(ptsWrapBelow - lastPts) < Math.abs(pts - lastPts)) {
               pts = ptsWrapBelow;
            }
         }

         // Converts 90 kHz ticks to microseconds before adjusting; before the first sample, no
         // unwrapping is done.
         return this.adjust(pts * 1000000L / 90000L);
      }
   }

   public final synchronized long getFirstTimestamp() {
      return this.firstTimestamp;
   }

   public final synchronized long getTimestampOffset() {
      long first = this.firstTimestamp;
      if (first == Long.MAX_VALUE) {
         // No shift is applied when firstTimestamp is Long.MAX_VALUE, so the offset is reported as
         // 0.
         return 0L;
      } else {
         // Until a sample has arrived, the offset is reported as unset.
         return this.lastSampleTimestamp == -9223372036854775807L ? -9223372036854775807L : this.timestampOffset;
      }
   }

   public final synchronized void reset(long firstTimestamp) {
      // The offset itself is kept until the next adjust call replaces it.
      this.firstTimestamp = firstTimestamp;
      this.lastSampleTimestamp = -9223372036854775807L;
   }
}
