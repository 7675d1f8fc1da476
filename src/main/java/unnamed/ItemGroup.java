/*
 * ClipItem that holds a list of items, a map for lookup and a reversed flag, passed to its parent
 * as kind byte 1.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class ItemGroup extends ClipItem {
    public final List items;
    public final LinkedHashMap lookup;
    public final boolean reversed;

    public ItemGroup(int i, List list, LinkedHashMap linkedHashMap, boolean z) {
        super(i, (byte) 1);
        // Calling getClass rejects a null list. The map is not checked.
        list.getClass();
        this.items = list;
        this.lookup = linkedHashMap;
        this.reversed = z;
    }
}
