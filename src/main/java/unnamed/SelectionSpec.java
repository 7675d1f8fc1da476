/*
 * Immutable holder for a style, an index and a count.
 */
package unnamed;

public final class SelectionSpec {
  public final ItemStyle type;
  public final int index;
  public final int count;

  public SelectionSpec(ItemStyle type, int index, int count) {
    this.type = type;
    this.index = index;
    this.count = count;
  }
}
