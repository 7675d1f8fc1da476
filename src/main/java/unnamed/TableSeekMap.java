/*
 * Maps between byte positions and times for a stream whose seek table holds byte offsets, scaled
 * to 0 to 256, at each percent of the duration. getTimeUs turns a position into a table value and
 * interpolates between neighbouring percent entries, and getSeekPoints does the reverse. Both
 * treat the entry after index 99 as 256. A null table makes the map unseekable: getTimeUs then
 * returns 0 and every seek goes to the data start.
 */
package unnamed;

public final class TableSeekMap implements SeekMap {

  public final long startPosition;
  public final long durationUs;
  public final long endPosition;
  public final long dataSize;
  public final int headerSize;
  /**
   * Indexed by percent of duration, with index 99 as the last entry read.
   */
  public final long[] seekTable;
  public final int bitrate;

  public TableSeekMap(
      long startPosition,
      int headerSize,
      long durationUs,
      long dataSize,
      long[] seekTable) {
    this.startPosition = startPosition;
    this.headerSize = headerSize;
    this.durationUs = durationUs;
    // Bits after the header per second of duration, rounded up.
    this.bitrate =
        JsonParser.divideCeil(
            (dataSize - headerSize) * 8L * 1000000L, durationUs);
    this.dataSize = dataSize;
    this.seekTable = seekTable;

    // -1 marks an unknown size
    this.endPosition = dataSize != -1L ? startPosition + dataSize : -1L;
  }

  @Override
  public long getEndPosition() {
    return endPosition;
  }

  @Override
  public long getDataStartPosition() {
    return startPosition + headerSize;
  }

  @Override
  public boolean isSeekable() {
    return seekTable != null;
  }

  @Override
  public long getTimeUs(long position) {
    long offset = position - startPosition;
    // Positions before the header or inside it map to time 0.
    if (!isSeekable() || offset <= headerSize) {
      return 0;
    }
    // Scales the offset to the table's 0 to 256 range; an offset of 500 with dataSize 1000 gives
    // 128.0.
    double scaledPosition = (offset * 256.0) / dataSize;
    // Index of the percent entry at or below the scaled offset.
    int prevTableIndex =
        TimeUtil.binarySearchFloor(
            seekTable, (long) scaledPosition, true);
    // Each index is one percent of the duration, so index 10 with durationUs 5,000,000 gives
    // 500,000.
    long prevSeekTimeUs = (prevTableIndex * durationUs) / 100;
    long prevSeekPosition = seekTable[prevTableIndex];
    long nextSeekTimeUs = (((prevTableIndex + 1) * durationUs) / 100);
    long nextSeekPosition =
        (prevTableIndex == 99) ? 256 : seekTable[prevTableIndex + 1];
    // Equal neighbouring offsets would divide by zero, so the fraction is 0 there.
    double interpolatedFraction =
        (prevSeekPosition == nextSeekPosition)
            ? 0
            : ((scaledPosition - prevSeekPosition) / (nextSeekPosition - prevSeekPosition));
    return prevSeekTimeUs + Math.round(interpolatedFraction * (nextSeekTimeUs - prevSeekTimeUs));
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    if (!isSeekable()) {
      SeekPoint startSeekPoint = new SeekPoint(0, startPosition + headerSize);
      return new SeekPoints(startSeekPoint, startSeekPoint);
    }

    // Clamping keeps percentTime between 0 and 100.
    timeUs = TimeUtil.clamp(timeUs, 0, durationUs);

    double percentTime = (timeUs * 100d) / durationUs;
    double offsetPercent;
    if (percentTime <= 0) {
      offsetPercent = 0;
    } else if (percentTime >= 100) {
      offsetPercent = 256;
    } else {
      // The whole percent picks the table entry, and the fractional part interpolates toward the
      // next one. At 12.5 percent with entries 30 and 34, the result is 32.
      int totalIndex = (int) percentTime;
      double nextPercent = seekTable[totalIndex];
      double nextPercent2 =
          (totalIndex == 99) ? 256 : seekTable[totalIndex + 1];
      offsetPercent = nextPercent + (percentTime - totalIndex) * (nextPercent2 - nextPercent);
    }
    double offset = offsetPercent / 256d;

    // Keeps the target past the header and no further than the last data byte.
    long position = startPosition + TimeUtil.clamp(Math.round(dataSize * offset), headerSize, dataSize - 1);

    SeekPoint seekPoint = new SeekPoint(
        timeUs,
        position);
    return new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public int getBitrate() {
    return bitrate;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
