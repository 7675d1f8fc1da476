/*
 * Presents a list of raw ints as a read-only list of Category values, converting an element on
 * each get instead of storing converted values.
 */
package unnamed;

import java.util.AbstractList;

public final class MappedEnumList extends AbstractList {
    public final IntValueList source;
    public final ValueConverter mapper;

    public MappedEnumList(IntValueList source, ValueConverter mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object get(int index) {
        // source is cast to IntValueArrayList here and in size, so any other IntValueList type
        // fails with a ClassCastException.
        int rawValue = ((IntValueArrayList) this.source).getInt(index);
        // numbers without a category map to UNKNOWN
        Category category = Category.forNumber(rawValue);
        return category == null ? Category.UNKNOWN : category;
    }

    @Override
    public final int size() {
        return ((IntValueArrayList) this.source).count;
    }
}
