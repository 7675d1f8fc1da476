/*
 * Maintains the links of a lock-free doubly linked list node, reading and writing next and prev
 * through Unsafe offsets found at class load. remove relinks the nearest live predecessor and
 * successor around this node, and it retries while neighbours are being removed at the same time.
 * Subclasses define what removed means through isRemoved.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class AtomicNode {

    public static final int STATE_INIT;

    public static final long NEXT_OFFSET;

    public static final long PREV_OFFSET;

    public abstract boolean isRemoved();

    private volatile Object _next$volatile;

    private volatile Object _prev$volatile;

    static {
        try {
            STATE_INIT = 0;
            Unsafe unsafe = getUnsafe.UNSAFE;
            // Offsets are looked up by field name, so renaming either volatile field breaks class
            // initialization.
            NEXT_OFFSET = unsafe.objectFieldOffset(AtomicNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(AtomicNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable thrown) {
            // rethrow lets a checked reflection exception leave the static initializer without
            // being declared.
            throw rethrow(thrown);
        }
    }

    public AtomicNode(ListNode prev) {
        _prev$volatile = prev;
    }

    public final AtomicNode getNext() {
        Object next = _next$volatile;

        // A REMOVED marker reads as null, the same as having no successor, which is what remove
        // checks first.
        return next == ListSymbols.REMOVED ? null : (AtomicNode) next;

    }

    public final void clearPrev() {
        getUnsafe.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    public final void remove() {
        if (getNext() == null) return; // not in list (anymore)

        outer:
        while (true) {
            // Find the closest previous node that is not removed
            AtomicNode prev = (AtomicNode) getUnsafe.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
            while (prev != null && prev.isRemoved()) {
                prev = (AtomicNode) getUnsafe.UNSAFE.getObjectVolatile(prev, PREV_OFFSET);
            }

            // Find the closest next node that is not removed, or the last node
            AtomicNode next = getNext();
            // The walk stops on the last node even if that node is removed, so next ends up as a
            // real node.
            while (next.isRemoved()) {
                AtomicNode following = next.getNext();

                if (following == null) break;

                next = following;
            }
            // Link next back to prev, unless its prev link was already cleared
            while (true) {
                Object oldPrev = getUnsafe.UNSAFE.getObjectVolatile(next, PREV_OFFSET);

                // A prev link already cleared by clearPrev stays null instead of being relinked to
                // prev.
                Object newPrev = oldPrev == null ? null : prev;
                if (getUnsafe.UNSAFE.compareAndSwapObject(next, PREV_OFFSET, oldPrev, newPrev)) {
                    if (prev != null)
                    {
                        getUnsafe.UNSAFE.putObjectVolatile(prev, NEXT_OFFSET, next);
                    }

                    // If a neighbour was removed during relinking, the whole search restarts from
                    // this node's prev link.
                    if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                        continue outer;
                    }
                    return;
                }
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
