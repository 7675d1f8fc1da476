/*
 * Static helpers that always throw the named runtime exception with the given message. The
 * Void-returning forms let a call site use the throw as an expression.
 */
package unnamed;

public abstract class ThrowHelpers2 {
  public static final void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  public static final Void throwIllegalArgumentAsVoid(String message) {
    throw new IllegalArgumentException(message);
  }

  public static final void throwIllegalState(String message) {
    throw new IllegalStateException(message);
  }

  public static final Void throwIllegalStateAsVoid(String message) {
    throw new IllegalStateException(message);
  }

  public static final void throwIndexOutOfBounds(String message) {
    throw new IndexOutOfBoundsException(message);
  }
}
