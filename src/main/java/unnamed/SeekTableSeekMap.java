package unnamed;

/**
 * A {@link TimeSource} that maps between time and byte position using an optional seek table.
 */
public final class SeekTableSeekMap implements TimeSource {

  public final long[] seekTable;
  public final long durationUs;
  public final long dataStartPosition;
  public final long dataSize;
  public final long endPosition;
  public final int headerSize;

  /**
   * Creates a {@link SeekTableSeekMap}.
   *
   * @param dataStartPosition The data start position in the stream.
   * @param headerSize The number of bytes after the data start that precede the first seekable position.
   * @param durationUs The duration of the stream.
   * @param dataSize The data size in bytes, or -1 if unknown.
   * @param seekTable The seek table, or null if there is none.
   */
  public SeekTableSeekMap(
    long dataStartPosition, int headerSize, long durationUs, long dataSize, long[] seekTable) {
    this.dataStartPosition = dataStartPosition;
    this.headerSize = headerSize;
    this.durationUs = durationUs;
    this.seekTable = seekTable;
    this.dataSize = dataSize;
    // An unknown size of -1 makes the end position -1 too.
    this.endPosition = (dataSize != -1) ? dataStartPosition + dataSize : -1;
  }

  @Override
  public long readMillis() {
    // This returns the end byte position, or -1 when the data size is unknown.
    return endPosition;
  }

  @Override
  public boolean isSeekable() {
    return seekTable != null;
  }

  /**
   * Returns the {@link SeekPositionPair} for a given time.
   *
   * <p>Both entries of the returned pair are the same point. Without a seek table, the point is
   * time 0 at the data start position plus the header size.
   *
   * @param timeUs The time.
   * @return The {@link SeekPositionPair} for a given time.
   */
  @Override
  public SeekPositionPair getSeekPoints(long timeUs) {
    if (!isSeekable()) {
      SeekPosition start = new SeekPosition(0, dataStartPosition + headerSize);
      return new SeekPositionPair(start, start);
    }
    long clampedTimeUs =
      BuildInfo.clamp(timeUs, /* min= */ 0, durationUs);
    // A duration of 0 gives NaN here, which fails the > 0 test and seeks to offset 0.
    double timePercentage = (clampedTimeUs * 100d) / durationUs;
    double offsetPercentage = 0;
    if (timePercentage > 0) { // timePercentage in (0, 100]
      if (timePercentage >= 100d) {
        offsetPercentage = 256;
      } else {
        // The table holds one entry per percent of duration on a 0 to 256 scale. At 42.5% the
        // result lies halfway between entries 42 and 43.
        int prevIndex = (int) timePercentage;
        long[] seekTable = this.seekTable;
        Intrinsics.o(seekTable);
        double prevPercentage = seekTable[prevIndex];
        // The last entry interpolates towards the end of the scale, 256.
        double nextPercentage = (prevIndex == 99) ? 256d : seekTable[prevIndex + 1];

        // Linear interpolation
        offsetPercentage =
          prevPercentage + (nextPercentage - prevPercentage) * (timePercentage - prevIndex);
      }
    }
    // offsetPercentage in [0, 256].
    long position =
      Math.round((offsetPercentage / 256d) * dataSize);
    // The clamp keeps the position past the header and no further than the last data byte.
    position =
      BuildInfo.clamp(position, headerSize, dataSize - 1);
    SeekPosition second = new SeekPosition(clampedTimeUs, dataStartPosition + position);
    return new SeekPositionPair(second, second);
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long delayBy(long currentBodyPosition) {
    long position = currentBodyPosition - dataStartPosition;
    // Positions inside the header, or any position without a table, map to time 0.
    if (isSeekable() && position > headerSize) {
      long[] seekTable = this.seekTable;
      Intrinsics.o(seekTable);
      // Converts the byte offset to the table's 0 to 256 scale.
      double offsetPercentage = (256d * position) / dataSize;
      int prevIndex = BuildInfo.floorIndex(seekTable, (long) offsetPercentage, true);
      // With a duration of 10,000,000 us and prevIndex 42, this gives 4,200,000 us.
      long prevTimeUs = durationUs * prevIndex / 100L;
      long prevOffsetPercentage = seekTable[prevIndex];
      long nextTimeUs = durationUs * (prevIndex + 1) / 100L;
      long nextOffsetPercentage = (prevIndex == 99) ? 256L : seekTable[prevIndex + 1];
      // Equal neighbouring entries would divide by zero, so the segment start is used instead.
      double interpolatedSegment = prevOffsetPercentage == nextOffsetPercentage ? 0d : ((double) offsetPercentage - prevOffsetPercentage) / (nextOffsetPercentage - prevOffsetPercentage);
      long timeUs = prevTimeUs + Math.round(interpolatedSegment * (nextTimeUs - prevTimeUs));
      return timeUs;
    }
    return 0;
  }
}
