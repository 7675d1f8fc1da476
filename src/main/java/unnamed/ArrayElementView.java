/*
 * Exposes one slot of an ArrayBackedMap, picked by index, as its key, as an entry view, or as its
 * value, depending on the kind byte fixed at construction.
 */
package unnamed;

import java.util.Objects;

public final class ArrayElementView extends CollectionIterator2 {

    public final byte kind2;
    public final ArrayBackedMap backing;

    public ArrayElementView(ArrayBackedMap backing, byte kind) {
        super(backing);
        this.kind2 = kind;
        Objects.requireNonNull(backing);
        this.backing = backing;
    }

    @Override
    public final Object itemAt(int index) {
        Object[] array;
        // Kind 0 reads keys and any kind other than 0 or 1 reads values; kind 1 builds a new
        // MapEntryView on each call.
        switch (kind2) {
            case 0:
                array = backing.keys;
                Objects.requireNonNull(array);
                return array[index];

            case 1:
                return new MapEntryView(backing, index);

            default:
                array = backing.values;
                Objects.requireNonNull(array);
                return array[index];
        }
    }
}
