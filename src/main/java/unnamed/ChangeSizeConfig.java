/*
 * Holds an alignment, a size callback and an animation spec as a value object; clip is fixed at
 * true, as toString and the hash show.
 */
package unnamed;

public final class ChangeSizeConfig {
  public final Alignment2 alignment;
  public final ValueCallback size;
  public final CompatMarker animationSpec;

  public ChangeSizeConfig(Alignment2 alignment, CompatMarker animationSpec, ValueCallback size) {
    this.alignment = alignment;
    this.size = size;
    this.animationSpec = animationSpec;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true;

    if (object instanceof ChangeSizeConfig) {
      ChangeSizeConfig other = (ChangeSizeConfig) object;
      // size is compared by identity, so configs with distinct but equal callbacks differ;
      // animationSpec goes through the null-tolerant equalsSafe.
      if (this.alignment.equals(other.alignment) && size == other.size && ObjectUtils.equalsSafe(
        animationSpec, other.animationSpec)) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // 1231 is Boolean.hashCode(true), the hash of the fixed clip flag, folded in last.
    return (31 * (31 * alignment.hashCode() + size.hashCode()) + animationSpec.hashCode())
      * 31 + 1231;
  }

  @Override
  public final String toString() {
    return "ChangeSizeConfig(alignment=" + alignment + ", size=" + size + ", animationSpec="
      + animationSpec + ", clip=" + true + ")";
  }
}
