/*
 * Concrete ClientBase that only hands its host to the superclass constructor.
 */
package unnamed;

public final class ClientWrapper extends ClientBase {
   public ClientWrapper(DelegateHost host) {
      super(host);
   }
}
