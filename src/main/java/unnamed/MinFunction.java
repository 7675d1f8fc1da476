/*
 * Two-argument function that returns the smaller int value; MIN is the shared instance.
 */
package unnamed;

public final class MinFunction
  extends kj2
  implements zi2 {
  public static final MinFunction MIN = new MinFunction(2, oo3.class, "min", "min(II)I", 1);

  @Override
  public final Object m(Object object, Object object2) {
    // Both arguments are truncated by intValue first, so 5L and 3.7 give 3.
    return Math.min(((Number) object).intValue(),
      ((Number) object2).intValue());
  }

  public MinFunction(int count, Class owner, String name, String message, int flags) {
    super(count, owner, name, message, flags);
  }
}
