/*
 * Immutable LayoutEntry that pairs a StyledOwner with six MixedDelegate specs for width, height,
 * margin, padding, offset and spacing, each stored as passed in. getOwner returns the owner
 * itself, and getStyle reads owner.style on every call rather than caching it.
 */
package unnamed;

public final class ResolvedLayout extends LayoutEntry {
  public final StyledOwner owner;
  public final MixedDelegate widthSpec;
  public final MixedDelegate heightSpec;
  public final MixedDelegate marginSpec;
  public final MixedDelegate paddingSpec;
  public final MixedDelegate offsetSpec;
  public final MixedDelegate spacingSpec;

  public ResolvedLayout(
      StyledOwner owner,
      MixedDelegate widthSpec,
      MixedDelegate heightSpec,
      MixedDelegate marginSpec,
      MixedDelegate paddingSpec,
      MixedDelegate offsetSpec,
      MixedDelegate spacingSpec) {
    this.owner = owner;
    this.widthSpec = widthSpec;
    this.heightSpec = heightSpec;
    this.marginSpec = marginSpec;
    this.paddingSpec = paddingSpec;
    this.offsetSpec = offsetSpec;
    this.spacingSpec = spacingSpec;
  }

  @Override
  public final EntryOwner getOwner() {
    return owner;
  }

  @Override
  public final OwnerStyle getStyle() {
    return owner.style;
  }
}
