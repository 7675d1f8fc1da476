/*
 * Cancelable whose start and cancel hooks do nothing, shared as INSTANCE.
 */
package unnamed;

public final class NoOpCancelable implements Cancelable {
    public static final NoOpCancelable INSTANCE = new NoOpCancelable();

    @Override
    public void onStart() {
    }

    @Override
    public void cancel() {
    }
}
