/*
 * Adapts a MultiRoleWrapper to Android's SegmentFinder by forwarding each of the four boundary
 * queries unchanged to the delegate. The offsets passed in and the results returned are exactly
 * the delegate's.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final MultiRoleWrapper delegate;

    public SegmentFinderAdapter(MultiRoleWrapper delegate) {
        super();
        this.delegate = delegate;
    }

    public final int nextEndBoundary(int offset) {
        return this.delegate.nextEndBoundary(offset);
    }

    public final int nextStartBoundary(int offset) {
        return this.delegate.nextStartBoundary(offset);
    }

    public final int previousEndBoundary(int offset) {
        return this.delegate.previousEndBoundary(offset);
    }

    public final int previousStartBoundary(int offset) {
        return this.delegate.previousStartBoundary(offset);
    }
}
