/*
 * Fails fast by throwing IllegalStateException with the given message.
 */
package unnamed;

public abstract class Checks {
    public static final void failWith(String message) {
        throw new IllegalStateException(message);
    }
}
