/*
 * Function reference of arity two that returns the smaller of two numbers as a boxed Integer.
 */
package unnamed;

public final class MinFunctionReference extends ActionCallback implements SuspendFunction2 {
    public static final MinFunctionReference MIN = new MinFunctionReference(2, Delays.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both arguments are cast to Number and narrowed with intValue, so long or decimal inputs
        // are truncated before comparing.
        return Integer.valueOf(Math.min(((Number) p0).intValue(), ((Number) p1).intValue()));
    }

    public MinFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
