/*
 * Declares a source that reports whether it has items and returns the items for an anchor id.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
  boolean hasItems();

  List getItemsFor(Integer anchorId);
}
