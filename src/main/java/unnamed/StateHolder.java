/*
 * Pairs a tw0 lock with a volatile ready flag, whose writes are visible to other threads without
 * taking the lock.
 */
package unnamed;

public final class StateHolder {

    public final tw0 lock = new tw0(null);

    public volatile boolean ready;
}
