/*
 * Class loading builds a set backed by a WeakHashMap and keeps no reference.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakSets {

    static {
        Collections.newSetFromMap(new WeakHashMap());
    }
}
