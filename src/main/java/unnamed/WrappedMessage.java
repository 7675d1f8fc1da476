/*
 * Wraps a DelegateHost message by handing it to the ClientBase constructor.
 */
package unnamed;

public final class WrappedMessage extends ClientBase {
   public WrappedMessage(DelegateHost message) {
      super(message);
   }
}
