/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

public final class RuntimeFailure extends RuntimeException {
    public RuntimeFailure(String message) {
        super(message);
    }
}
