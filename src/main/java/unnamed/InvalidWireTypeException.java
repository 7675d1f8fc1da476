/*
 * InvalidMessageException with a fixed message for a protocol tag with an invalid wire type.
 */
package unnamed;

public final class InvalidWireTypeException extends InvalidMessageException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
