/*
 * Iterates over the values held in the collections of multimap.D's entries, one collection after
 * another. remove() deletes the last value returned and drops its map entry once that collection
 * is empty, then decrements multimap.E.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultimapValueIterator implements Iterator {
    public final h1 multimap;
    public final Iterator mapIterator;
    public Object currentKey;
    public Iterator valueIterator;
    public Collection currentValues;

    public MultimapValueIterator(h1 multimap) {
        this.multimap = multimap;
        this.mapIterator = multimap.D.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.valueIterator = NoElementIterator.INSTANCE;
    }

    @Override
    public boolean hasNext() {
        // Checks the map iterator too, so an exhausted collection does not end iteration while
        // more entries remain.
        return this.mapIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public Object next() {
        // Moves to the next map entry only when the current collection is used up, keeping that
        // collection so remove() can test it.
        if(!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)this.mapIterator.next();
            this.currentKey = entry.getKey();
            Collection values = (Collection)entry.getValue();
            this.currentValues = values;
            this.valueIterator = values.iterator();
        }
        return this.valueIterator.next();
    }

    @Override
    public void remove() {
        this.valueIterator.remove();
        Collection values = this.currentValues;
        Objects.requireNonNull(values);
        // When the removed value was the collection's last one, the whole entry is dropped, so no
        // key is left holding an empty collection.
        if(values.isEmpty()) {
            this.mapIterator.remove();
        }
        this.multimap.E--;
    }
}
