/*
 * Flattens a map of keys to value collections into key-value entries by walking the backing map's
 * entries and, for each key, the iterator over its values, yielding one immutable entry per value.
 * The value iterator starts as ArrayBackedList.EMPTY, so the first next() loads the first key.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class MapEntryIterator3 extends ListIteratorBase {
   public final EntryListIterator background;
   public Object unit;
   public ListIteratorBase iterator;

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext() || this.background.hasNext();
   }

   @Override
   public final Object next() {
      if (!this.iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) this.background.next();
         this.unit = entry.getKey();
         this.iterator = ((MapValue) entry.getValue()).valueIterator();
      }

      Object key = this.unit;
      Objects.requireNonNull(key);
      Object value = this.iterator.next();
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   public MapEntryIterator3(MapImpl map) {
      super((byte) 4);
      this.background = map.backingMap.entrySet().asList().listIterator(0);
      this.unit = null;
      this.iterator = ArrayBackedList.EMPTY;
   }
}
