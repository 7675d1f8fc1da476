/*
 * Serializable mutable int whose string form is just the count.
 */
package unnamed;

import java.io.Serializable;

public final class MutableCounter implements Serializable {

  public int count;

  @Override
  public final String toString() {
    return String.valueOf(count);
  }
}
