/*
 * Binary function that returns the smaller of two numbers as an int, shared through the single MIN
 * instance.
 */
package unnamed;

public final class MinOperation extends x52 implements BinaryFunction {
    public static final MinOperation MIN;

    public MinOperation(int capacity, Class elementType, String elementName, String elementSignature, int flags) {
        super(capacity, elementType, elementName, elementSignature, flags);
    }

    @Override
    public final Object combine(Object obj1, Object obj2) {
        // Each Number is narrowed with intValue, so 2.9 and 3 give 2.
        int left = ((Number) obj1).intValue();
        int right = ((Number) obj2).intValue();
        return Math.min(left, right);
    }

    static {
        MIN = new MinOperation(2, EntryFactory.class, "min", "min(II)I", 1);
    }
}
