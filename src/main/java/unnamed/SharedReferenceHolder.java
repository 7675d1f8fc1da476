/*
 * Holds a ReferenceSource and an AtomicReference, initially null, for a pending value that can be
 * swapped atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SharedReferenceHolder {
    public final ReferenceSource source;
    public final AtomicReference pending = new AtomicReference<>(null);

    public SharedReferenceHolder(ReferenceSource source) {
        this.source = source;
    }
}
