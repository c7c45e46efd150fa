/*
 * Seek map reading its page seeker's fields: always seekable, and a time maps to one estimated
 * byte position used for both seek points.
 */
package unnamed;

public final class SeekMapImpl implements TimeProvider {
   public final OggPageSeeker owner;

   public SeekMapImpl(OggPageSeeker seeker) {
      this.owner = seeker;
   }

   @Override public final boolean isSeekable() {
      return true;
   }

   @Override public final SeekPointPair getSeekPoints(long timeUs) {
      OggPageSeeker seeker = this.owner;
      long granules = seeker.source.sampleRate * timeUs / 1000000L;
      long end = seeker.endPosition;
      long start = seeker.startPosition;
      // Linear estimate of the byte position, moved back a little and kept inside [start, end)
      long seekPos = (end - start) * granules / seeker.durationGranules + start - 30000L;
      // With sampleRate 48000, 2,000,000 us is 96000 granules; for bytes 0 to 1,000,000 over
      // 480000 granules that gives 200000, minus 30000 is 170000.
      seekPos = BuildInfo.clamp(seekPos, start, end - 1L);
      SeekPointImpl seekPoint = new SeekPointImpl(timeUs, seekPos);
      return new SeekPointPair(seekPoint, seekPoint);
   }

   @Override public final long getDurationUs() {
      OggPageSeeker seeker = this.owner;
      return seeker.durationGranules * 1000000L / seeker.source.sampleRate;
   }
}
