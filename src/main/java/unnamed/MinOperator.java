/*
 * Function object for a two-int min reference: invoke converts both Number arguments with
 * intValue, dropping any fraction, and returns the smaller as an Integer.
 */
package unnamed;

public final class MinOperator extends CallableReference implements BinaryFunction {
    public static final MinOperator MIN = new MinOperator(2, EntryFactory.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MinOperator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
