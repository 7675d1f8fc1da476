/*
 * Wraps a list of slow motion segments and checks at construction that none overlaps its
 * predecessor. Equality, hash code and text come from the list alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** {@link SegmentsHolder} holding a list of {@linkplain SlowMotionSegment slow motion segments}
 * that must not overlap. */
public final class SlowMotionSegments implements SegmentsHolder {
  public final ArrayList segments;

  public SlowMotionSegments(ArrayList segments) {
    this.segments = segments;
    Checks.checkArgument(!segmentsAreOverlapping(segments));
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || SlowMotionSegments.class != o.getClass()) {
      return false;
    } else {
      SlowMotionSegments that = (SlowMotionSegments) o;
      return segments.equals(that.segments);
    }
  }

  @Override
  public final int hashCode() {
    return segments.hashCode();
  }

  @Override
  public final String toString() {
    return "SlowMotion: segments=".concat(segments.toString());
  }

  /**
   * Compares each start only with the end of the segment just before it, so the list is expected
   * to be ordered by start. For example, [0,10] then [10,20] passes because 10 < 10 is false,
   * while [0,10] then [5,20] is reported as overlapping.
   */
  private static boolean segmentsAreOverlapping(List segments) {
    // An empty list or a list with one segment is never overlapping.
    if (!segments.isEmpty()) {
      long end = ((SlowMotionSegment) segments.get(0)).end;
      for (int i = 1; i < segments.size(); i++) {
        if (((SlowMotionSegment) segments.get(i)).start < end) {
          return true;
        }
        end = ((SlowMotionSegment) segments.get(i)).end;
      }
    }
    return false;
  }
}
