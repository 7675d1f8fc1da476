/*
 * Variant of AbstractSubList that only adds the RandomAccess marker interface; all list behaviour
 * comes from the superclass.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends AbstractSubList implements RandomAccess {
    public RandomAccessSubList(Mapping mapping, Object obj, List list, AbstractSubList abstractSubList) {
        super(mapping, obj, list, abstractSubList);
    }
}
