/*
 * Walks a flat buffer of alternating keys and values. Each entry it returns is tied back to the
 * map builder.
 */
package unnamed;

public final class MapEntryIterator2 extends BaseIterator {
    public final MapBuilder mapBuilder;

    public MapEntryIterator2(MapBuilder map) {
        this.mapBuilder = map;
    }

    @Override // unnamed.BaseIterator, java.util.Iterator
    public final Object next() {
        int i = this.index;
        // Each call uses two slots, so index must be even and i + 1 must be inside the buffer.
        this.index = i + 2;
        Object k = this.buffer[i];
        Object v = this.buffer[i + 1];
        return new MutableMapEntry(this.mapBuilder, k, v);
    }
}
