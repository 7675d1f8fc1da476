/*
 * Adds no behaviour of its own; it hands the SuspendFunction2 to CallbackWrapper unchanged.
 */
package unnamed;

public final class ComposableAdapter extends CallbackWrapper {
    public ComposableAdapter(SuspendFunction2 instance) {
        super(instance);
    }
}
