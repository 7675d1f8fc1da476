/*
 * Node entry that carries an arbitrary payload and an index, passing value on to the NodeEntry
 * constructor.
 */
package unnamed;

public final class IndexedPayload extends NodeEntry {
    public final Object payload;
    public final int index;

    public IndexedPayload(int index, int value, Object payload) {
        super(value);
        this.payload = payload;
        this.index = index;
    }
}
