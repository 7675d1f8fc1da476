/*
 * Holds a RefTarget weakly together with a mutable int index.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakIndexedRef {
  public final WeakReference ref;
  public int index;

  public WeakIndexedRef(int index, RefTarget entry) {
    this.ref = new WeakReference(entry);
    this.index = index;
  }
}
