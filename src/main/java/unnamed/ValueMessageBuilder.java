/*
 * Builder that wraps a message instance and leaves all behavior to its base class.
 */
package unnamed;

public final class ValueMessageBuilder extends ClientBase {
    public ValueMessageBuilder(DelegateHost message) {
        super(message);
    }
}
