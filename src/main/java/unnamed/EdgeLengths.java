/*
 * Immutable four-edge long value with a sentinel-based copy, plus equality and hashing over all
 * four edges.
 */
package unnamed;

public final class EdgeLengths {
  public final long left;
  public final long top;
  public final long right;
  public final long bottom;

  public EdgeLengths(long left, long top, long right, long bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * Returns a copy in which every argument other than 16 replaces the current value.
   */
  public final EdgeLengths withOverrides(
      long left,
      long top,
      long right,
      long bottom) {
    // Because 16 means keep the current edge, 16 itself can never be set through this method. For
    // example, (1,2,3,4).withOverrides(5,16,16,16) gives (5,2,3,4).
    return new EdgeLengths(
      /* left = */ left != 16L ? left : this.left,
      /* top = */ top != 16L ? top : this.top,
      /* right = */ right != 16L ? right : this.right,
      /* bottom = */ bottom != 16L ? bottom : this.bottom
    );
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EdgeLengths)) {
      return false;
    }

    // Edges are compared through FloatEquality even though they are longs.
    return FloatEquality.equal(left, ((EdgeLengths) other).left)
      && FloatEquality.equal(top, ((EdgeLengths) other).top)
      && FloatEquality.equal(right, ((EdgeLengths) other).right)
      && FloatEquality.equal(bottom, ((EdgeLengths) other).bottom);
  }

  @Override
  public final int hashCode() {
    // Folds left, top and right through HashUtil.mix with factor 31, then adds bottom's hash
    // without a further multiply.
    int hash = HashUtil.mix(
      HashUtil.mix(
        Long.hashCode(left) * 31, 31, top), 31, right);
    return Long.hashCode(bottom) + hash;
  }
}
