/*
 * Abstract unchecked base exception carrying a message and optional cause, catchable as
 * IllegalArgumentException.
 */
package unnamed;

public abstract class InvalidArgumentException extends IllegalArgumentException {
    public InvalidArgumentException(String message) {
        super(message);
    }

    public InvalidArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
