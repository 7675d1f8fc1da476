/*
 * Wrapper around an ItemCollection that forwards equality and text to it, with a shared EMPTY
 * instance wrapping a default-constructed collection.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class WrappedCollection {
    public static final SerializerFactory DEFAULT_SERIALIZER = new SerializerFactory((byte) 8);
    public static final WrappedCollection EMPTY;
    public final ItemCollection delegate;

    static {
        List list = Collections.EMPTY_LIST;
        EMPTY = new WrappedCollection(new ItemCollection());
    }

    public WrappedCollection(ItemCollection itemCollection) {
        this.delegate = itemCollection;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof WrappedCollection) {
            // Equal only to another wrapper whose delegate equals this one's, and never to a bare
            // ItemCollection.
            return ((WrappedCollection) obj).delegate.equals(this.delegate);
        }
        return false;
    }

    public final int hashCode() {
        // Complements the delegate's hash, so 0 becomes -1 and equal wrappers still hash alike.
        return ~this.delegate.hashCode();
    }

    public final String toString() {
        return this.delegate.toString();
    }
}
