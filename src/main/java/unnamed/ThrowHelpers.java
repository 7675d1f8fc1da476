/*
 * Static helpers that always throw the named exception with the given message and never return
 * normally.
 */
package unnamed;

public abstract class ThrowHelpers {
    public static final void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The Void return type lets a call sit where a value is expected.
     */
    public static final Void failIllegalStateAsVoid(String message) {
        throw new IllegalStateException(message);
    }
}
