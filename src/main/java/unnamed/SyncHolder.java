/*
 * Holds a lock object, a volatile state byte starting at 1, and a timestamp.
 */
package unnamed;

public final class SyncHolder {
    public final Object lock = new Object();
    public volatile byte state = (byte)(0 | 1);
    public volatile long timestamp = 0L;
}
