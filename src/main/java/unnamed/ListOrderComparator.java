/*
 * Compares in one of two ways, chosen by kind. For 0 the objects are integer indices into items,
 * ordered by the startMs of the VideoSoundRange at each index. Any other kind compares strings and
 * puts those found in items first.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class ListOrderComparator implements Comparator {
    public final List items;
    public final byte kind;

    public ListOrderComparator(List list, byte b) {
        this.kind = b;
        this.items = list;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Long.valueOf(((VideoSoundRange) this.items.get(((Number) obj).intValue())).startMs).compareTo(Long.valueOf(((VideoSoundRange) this.items.get(((Number) obj2).intValue())).startMs));
            default:
                // Strings contained in the list sort before all others.
                String str = (String) obj;
                String str2 = (String) obj2;
                List list = this.items;
                if (list.contains(str)) {
                    // When both strings are in the list, plain string order applies, so with items
                    // [b, a] "a" still sorts before "b".
                    return !list.contains(str2) ? -1 : str.compareTo(str2);
                }
                if (list.contains(str2)) {
                    return 1;
                }
                return str.compareTo(str2);
        }
    }
}
