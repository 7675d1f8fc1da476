/*
 * Walks the entries held in map by index, and next returns the iterator itself, so it doubles as
 * the current Map.Entry. Every entry method reads or writes through map at currentIndex. Before
 * the first next, or after remove until the next call to next, entry methods go to
 * Logger2.illegalState instead.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {
  public final hn map;

  public int lastIndex;
  public int currentIndex;
  public boolean entryValid;

  public MapEntryIterator(hn map) {
    this.map = map;
    // The bounds come from map.C, read once here. For example, C = 3 gives lastIndex 2, and next
    // then yields indexes 0, 1 and 2.
    lastIndex = map.C - 1;
    currentIndex = -1;
  }

  @Override
  public boolean hasNext() {
    return currentIndex < lastIndex;
  }

  @Override
  public Object next() {
    if (hasNext()) {
      currentIndex++;
      entryValid = true;
      return this;
    }
    Logger2.noSuchElement();
    return null;
  }

  @Override
  public void remove() {
    if (entryValid) {
      map.g(currentIndex);
      // Both counters drop by one so that hasNext's bound shrinks with the map and the next call
      // to next returns to the same index. For example, removing at 1 with lastIndex 2 leaves
      // current 0 and last 1, so next goes to 1 again. Clearing entryValid blocks a second remove
      // until next runs.
      currentIndex--;
      lastIndex--;
      entryValid = false;
    } else BoxState.illegalState();
  }

  @Override
  public Object getKey() {
    if (entryValid) return map.f(currentIndex);
    else {
      Logger2.illegalState("This container does not support retaining Map.Entry objects");
      return null;
    }
  }

  @Override
  public Object getValue() {
    if (entryValid) return map.i(currentIndex);
    else {
      Logger2.illegalState("This container does not support retaining Map.Entry objects");
      return null;
    }
  }

  @Override
  public Object setValue(Object value) {
    if (entryValid) return map.h(currentIndex, value);
    else {
      Logger2.illegalState("This container does not support retaining Map.Entry objects");
      return null;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (entryValid) {
      if (o instanceof Map.Entry) {
        Map.Entry e = (Map.Entry) o;
        return Objects2.areEqual(e.getKey(), map.f(currentIndex))
            && Objects2.areEqual(e.getValue(), map.i(currentIndex));
      }
      return false;
    } else {
      Logger2.illegalState("This container does not support retaining Map.Entry objects");
      return false;
    }
  }

  @Override
  public int hashCode() {
    if (entryValid) {
      Object key = map.f(currentIndex);
      Object value = map.i(currentIndex);
      // Follows the Map.Entry hash rule: the key hash XOR the value hash, with null counting as 0.
      return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    } else {
      Logger2.illegalState("This container does not support retaining Map.Entry objects");
      return 0;
    }
  }

  @Override
  public String toString() {
    return getKey() + "=" + getValue();
  }
}
