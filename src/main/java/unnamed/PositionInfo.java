/*
 * Immutable holder of a code, a time and an end value.
 */
package unnamed;

public final class PositionInfo {

  /**
   * Both constants hold identical values but are separate instances, so only == tells them apart.
   */
  public static final PositionInfo UNSET_RANGE =
      new PositionInfo(-3, -9223372036854775807L, -1L);
  public static final PositionInfo UNSET_POSITION =
      new PositionInfo(-3, -9223372036854775807L, -1L);

  public final int code;
  public final long timeUs;
  public final long endUs;

  public PositionInfo(final int code, final long timeUs, final long endUs) {
    this.code = code;
    this.timeUs = timeUs;
    this.endUs = endUs;
  }
}
