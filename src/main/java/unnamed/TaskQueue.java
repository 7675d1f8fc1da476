/*
 * Bundles an owner and scope with a lock object, an xh3 over a 16-element array and a scheduled
 * flag.
 */
package unnamed;

public final class TaskQueue {
    public final pw2 owner;
    public final s5 scope;
    public final Object lock = new Object();
    public final xh3 pending = new xh3(new ia6[16]);
    public boolean scheduled;

    public TaskQueue(pw2 owner, s5 scope) {
        this.owner = owner;
        this.scope = scope;
    }
}
