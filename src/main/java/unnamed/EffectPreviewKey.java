/*
 * Value key for one effect preview, built from its source, timing, geometry, fit and adjustment
 * settings. equals and hashCode walk the same fields in the same order, so the key can index
 * hash-based maps and caches.
 */
package unnamed;

import java.util.List;

/** Key for an effect preview. */
public final class EffectPreviewKey {

  public final String path;

  public final int positionMs;

  public final int rotationDegrees;

  public final boolean mirror;

  public final boolean flip;

  public final CropRect2 cropRect;

  public final float straighten;

  public final FitMode fit;

  public final int fitBackground;

  public final List adjustments;

  public EffectPreviewKey(String path, int positionMs, int rotationDegrees, boolean mirror, boolean flip, CropRect2 cropRect, float straighten, FitMode fit, int fitBackground, List adjustments) {
    // adjustments must be non-null: getClass throws NullPointerException otherwise, and hashCode
    // later calls adjustments.hashCode with no null check.
    adjustments.getClass();
    this.path = path;
    this.positionMs = positionMs;
    this.rotationDegrees = rotationDegrees;
    this.mirror = mirror;
    this.flip = flip;
    this.cropRect = cropRect;
    this.straighten = straighten;
    this.fit = fit;
    this.fitBackground = fitBackground;
    this.adjustments = adjustments;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof EffectPreviewKey)) {
      return false;
    }

    final EffectPreviewKey another = (EffectPreviewKey) other;

    // path, cropRect and adjustments may be compared through Objects2.areEqual, while fit is
    // compared by reference.
    if (!Objects2.areEqual((Object) this.path, (Object) another.path)) {
      return false;
    } else if (this.positionMs != another.positionMs) {
      return false;
    } else if (this.rotationDegrees != another.rotationDegrees) {
      return false;
    } else if (this.mirror != another.mirror) {
      return false;
    } else if (this.flip != another.flip) {
      return false;
    } else if (!Objects2.areEqual((Object) this.cropRect, (Object) another.cropRect)) {
      return false;
    } else if (Float.compare(this.straighten, another.straighten) != 0) {
      return false;
    } else if (this.fit != another.fit) {
      return false;
    } else if (this.fitBackground != another.fitBackground) {
      return false;
    } else if (!Objects2.areEqual(this.adjustments, another.adjustments)) {
      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    int result;
    // Starts from path's hash (0 when null) times 31; for example, a path hash of 5 gives 155
    // before positionMs is folded in, then each step adds one field.
    result = (this.path == null ? 0 : this.path.hashCode()) * 31;
    result = IntHash.combine(this.positionMs, result, 31);
    result = IntHash.combine(this.rotationDegrees, result, 31);
    result = Strings.combineBoolean(result, 31, this.mirror);
    result = Strings.combineBoolean(result, 31, this.flip);
    result = (result + (this.cropRect == null ? 0 : this.cropRect.hashCode())) * 31;
    result = Strings.combineFloat(this.straighten, result, 31);
    result = (result + (this.fit == null ? 0 : this.fit.hashCode())) * 31;
    result = IntHash.combine(this.fitBackground, result, 31);
    // The list hash is added last, with no final multiply by 31.
    return this.adjustments.hashCode() + result;
  }

  public String toString() {
    // Prints every field as name=value in declaration order.
    return "EffectPreviewKey(path=" + this.path + ", positionMs=" + this.positionMs +
        ", rotationDegrees=" + this.rotationDegrees + ", mirror=" + this.mirror + ", flip=" + this.flip +
        ", cropRect=" + this.cropRect + ", straighten=" + this.straighten + ", fit=" + this.fit +
        ", fitBackground=" + this.fitBackground +
        ", adjustments=" + this.adjustments + ')';
  }
}
