/*
 * Serves a fixed SegmentTable as a segment index. Segment numbers are the array positions 0 to
 * count-1, and times are shifted by a constant offset. Each segment's byte position and size
 * become a SegmentInfo with no URI.
 */
package app.route;

import app.manifest.SegmentInfo;

import app.extractor.SegmentTable;

public final class SingleSegmentIndex implements SegmentIndex {
  private final SegmentTable segmentTable;
  private final long timeOffsetUs;

  public SingleSegmentIndex(SegmentTable segmentTable, long timeOffsetUs) {
    this.segmentTable = segmentTable;
    this.timeOffsetUs = timeOffsetUs;
  }

  @Override
  public long getTimeUs(long index) {
    // Subtracting the offset turns table time into the returned time, and getSegmentNum adds it
    // back. For example, offset 1000 and stored time 5000 give 4000. Indexes are cast to int, so a
    // number outside 0..count-1 throws from the array access.
    return segmentTable.times[(int) index] - timeOffsetUs;
  }

  @Override
  public long getDurationUs(long index, long durationUs) {
    // The durationUs argument is ignored, and each duration is read straight from the table.
    return segmentTable.durations[(int) index];
  }

  @Override
  public long getNextSegmentNum(long timeUs, long durationUs) {
    return 0;
  }

  @Override
  public long getSegmentDurationUnknown(long timeUs, long durationUs) {
    // Both arguments are ignored, and the same fixed constant is always returned.
    return -9223372036854775807L;
  }

  @Override
  public SegmentInfo getSegmentInfo(long index) {
    return new SegmentInfo(null, segmentTable.positions[(int) index], segmentTable.sizes[(int) index]);
  }

  @Override
  public long getSegmentNum(long timeUs, long durationUs) {
    // Table time is restored here, the inverse of getTimeUs, before the table search runs.
    return segmentTable.findSegment(timeUs + timeOffsetUs);
  }

  @Override
  public boolean isExplicit() {
    return true;
  }

  @Override
  public long getFirstSegmentNum() {
    return 0;
  }

  @Override
  public long getSegmentCount(long durationUs) {
    return segmentTable.count;
  }

  @Override
  public long getLastSegmentNum(long timeUs, long durationUs) {
    return segmentTable.count - 1;
  }
}
