/*
 * Passes a saved-state registry and a listener group straight to ReceiverRegistrationBase and adds
 * nothing.
 */
package unnamed;

public final class ReceiverRegistration extends ReceiverRegistrationBase {
  public ReceiverRegistration(StateRegistry savedStateRegistry, EventListenerGroup compositeEventListener) {
    super(savedStateRegistry, compositeEventListener);
  }
}
