/*
 * Builds new insertion-ordered sets from an existing set without changing it: removing a
 * collection, removing one element, or adding an iterable.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOperations extends EditorUtils {
    public static Set minus(Set set, Iterable iterable) {
        iterable.getClass();
        Collection list = iterable instanceof Collection ? (Collection) iterable : ArrayUtils2.toList(iterable);
        // Removing nothing returns a copy made by toSet.
        if (list.isEmpty()) {
            return ArrayUtils2.toSet((Iterable) set);
        }
        // A Set argument is probed with contains for each element of the source, which keeps the
        // source order.
        if (list instanceof Set) {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (Object obj : (Iterable) set) {
                if (!((Set) list).contains(obj)) {
                    linkedHashSet.add(obj);
                }
            }
            return linkedHashSet;
        }
        // Any other collection is removed from a copy of the source with removeAll.
        LinkedHashSet linkedHashSet = new LinkedHashSet((Collection) set);
        linkedHashSet.removeAll(list);
        return linkedHashSet;
    }

    public static LinkedHashSet minusElement(Set set, Object obj) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapBuilder.capacityFor(set.size()));
        boolean z = false;
        for (Object obj2 : set) {
            boolean z2 = true;
            // Only the first element equal to obj is skipped; once it has been found, the flag
            // stops further comparisons.
            if (!z && ObjectEquality.equal(obj2, obj)) {
                z = true;
                z2 = false;
            }
            if (z2) {
                linkedHashSet.add(obj2);
            }
        }
        return linkedHashSet;
    }

    public static LinkedHashSet plus(Set set, Iterable iterable) {
        set.getClass();
        Integer size = iterable instanceof Collection ? Integer.valueOf(((Collection) iterable).size()) : null;
        // Presizes for both sizes combined when the iterable's size is known, and otherwise for
        // twice the set size. For example, a set of 3 and a list of 4 give capacity for 7, while a
        // set of 3 and an unsized iterable give 6.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapBuilder.capacityFor(size != null ? set.size() + size.intValue() : set.size() << 1));
        // Source elements go in first, so they keep their order and duplicates added later do not
        // move them.
        linkedHashSet.addAll((Collection) set);
        CollectionsExt.addAllTo(iterable, linkedHashSet);
        return linkedHashSet;
    }
}
