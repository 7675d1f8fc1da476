/*
 * Supplies the shared immutable empty set from Collections, null-checked before it is returned.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetSupplier implements ComponentProvider {
    @Override
    public final Object getEmptySet() {
        Set emptySet = Collections.EMPTY_SET;
        NullChecks.requireNonNull(emptySet);
        return emptySet;
    }
}
