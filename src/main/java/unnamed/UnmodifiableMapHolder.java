/*
 * Keeps a read-only view of a component map; the view reflects later changes to that map and keeps
 * its insertion order.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class UnmodifiableMapHolder implements ComponentProvider {
    public final Map unmodifiableMap;

    public UnmodifiableMapHolder(LinkedHashMap componentMap) {
        this.unmodifiableMap = Collections.unmodifiableMap(componentMap);
    }
}
