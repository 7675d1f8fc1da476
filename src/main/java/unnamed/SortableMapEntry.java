/*
 * Abstract map entry that is also Comparable and adds no members itself.
 */
package unnamed;

import java.util.Map;

public abstract class SortableMapEntry implements Map.Entry, Comparable {
}
