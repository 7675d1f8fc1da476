/*
 * List over alternate slots of a shared array, starting at slot 0 or slot 1.
 */
package unnamed;

import java.util.Objects;

public final class ArrayMap2 extends oh8 {
    public final transient Object[] values;
    public final transient boolean hasOffset;
    public final transient int count;

    public ArrayMap2(Object[] array, int offset, int size) {
        this.values = array;
        this.hasOffset = offset != 0;
        this.count = size;
    }

    @Override // java.util.List
    public final Object get(int i) {
        SpacerModifiers.Z(i, this.count);
        // Element i sits at 2i, plus 1 when offset was nonzero: offset 1 with index 2 reads slot
        // 5, and offset 3 also reads odd slots. A null slot throws.
        Object obj = this.values[(i << 1) + (this.hasOffset ? 1 : 0)];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // unnamed.oh8
    public final boolean i() {
        return true;
    }

    @Override // java.util.List
    public final int size() {
        return this.count;
    }
}
