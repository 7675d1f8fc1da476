/*
 * Timeline item of kind 1 that holds a size, a selection policy and an enabled flag, all fixed at
 * construction.
 */
package unnamed;

public final class BoundedFrame extends TimelineItem {
    public final int size;
    public final SelectionKey policy;
    public final boolean enabled;

    public BoundedFrame(int index, int size, SelectionKey policy, boolean enabled) {
        super(index, (byte) 1);
        this.size = size;
        this.policy = policy;
        this.enabled = enabled;
    }
}
