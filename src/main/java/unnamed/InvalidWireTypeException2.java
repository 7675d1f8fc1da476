/*
 * Thrown with a fixed message when a message tag has an invalid wire type.
 */
package unnamed;

public final class InvalidWireTypeException2 extends InvalidProtocolBufferException {
	public InvalidWireTypeException2() {
		super("Protocol message tag had invalid wire type.");
	}
}
