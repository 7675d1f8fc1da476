/*
 * Counts nesting depth and, as a Closeable, lowers it by one on close. Closing at depth zero or
 * below throws AssertionError instead of going negative.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionDepth implements Closeable {
    public static final Marker GUARD = new Marker((byte) 4);
    public int depth;

    @Override
    public void close() {
        if (this.depth <= 0) {
            throw new AssertionError("Mismatched calls to RecursionDepth (possible error in core library)");
        } else {
            --this.depth;
        }
    }
}
