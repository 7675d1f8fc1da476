/*
 * Checked exception that is created empty or wraps a cause.
 */
package unnamed;

public final class ProcessingException extends Exception {
    public ProcessingException() {
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
