/*
 * Captures a holder and two booleans so that the controller's apply call can run later as a
 * Runnable with both values in order.
 */
package unnamed;

public final class StateUpdateTask implements Runnable {
    public final StateHolder target;
    public final boolean first;
    public final boolean second;

    public StateUpdateTask(StateHolder target, boolean first, boolean second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        ((StateController)this.target.controller).apply(this.first, this.second);
    }
}
