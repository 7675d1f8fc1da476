/*
 * Unchecked exception that carries only a message about an invalid state.
 */
package unnamed;

public final class InvalidStateException extends RuntimeException {
    public InvalidStateException(String message) {
        super(message);
    }
}
