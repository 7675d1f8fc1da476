/*
 * Unchecked exception that wraps a cause, with or without its own message.
 */
package unnamed;

public final class ExceptionWrapper extends RuntimeException {
    public ExceptionWrapper(String message, Throwable cause) {
        super(message, cause);
    }

    public ExceptionWrapper(Throwable cause) {
        super(cause);
    }
}
