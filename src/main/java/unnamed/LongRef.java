/*
 * Mutable, serializable holder of one long, printed as its plain value.
 */
package unnamed;

import java.io.Serializable;

public final class LongRef implements Serializable {
    public long element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
