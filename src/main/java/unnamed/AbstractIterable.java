/*
 * Formats the elements in iteration order as "[a, b, c]", with a separator before every element
 * except the first; an empty iterable gives "[]".
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractIterable implements Iterable {

  @Override
  public final String toString() {
    Iterator iter = this.iterator();
    StringBuilder sb = new StringBuilder("[");
    boolean prependComma = true;

    while (iter.hasNext()) {
      if (!prependComma) sb.append(", ");
      sb.append(iter.next());
      prependComma = false;
    }

    return sb.append(']').toString();
  }
}
