/*
 * Comparison chain that ignores every argument and keeps returning itself, so any sequence of
 * calls ends with f() yielding the size passed at construction.
 */
package unnamed;

import java.util.Comparator;

/** Chain that compares nothing and returns a fixed value from {@link #f()}. */
public final class ConstantTimeline extends wn0 {
    public final int size;

    public ConstantTimeline(int size) {
        this.size = size;
    }

    /**
     * Returning this rather than a new chain means, for example, that new
     * ConstantTimeline(-1).a(1, 2).d(true, false).f() gives -1.
     */
    @Override
    public final wn0 a(int a, int b) {
        return this;
    }

    @Override
    public final wn0 b(long a, long b) {
        return this;
    }

    @Override
    public final wn0 c(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public final wn0 d(boolean a, boolean b) {
        return this;
    }

    @Override
    public final wn0 e(boolean a, boolean b) {
        return this;
    }

    @Override
    public final int f() {
        return this.size;
    }
}
