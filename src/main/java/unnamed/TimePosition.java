/*
 * Immutable pair of timeUs and position, with value equality and a readable toString.
 */
package unnamed;

public final class TimePosition {

  public static final TimePosition ZERO = new TimePosition(0, 0);

  public final long timeUs;
  public final long position;

  public TimePosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    TimePosition that = (TimePosition) other;

    if (timeUs != that.timeUs) return false;
    return position == that.position;
  }

  @Override
  public int hashCode() {
    // Each long is cast to int before mixing, so only its low 32 bits count; for example, timeUs 2
    // and position 5 give 2*31+5 = 67.
    return (int) timeUs * 31 + (int) position;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }
}
