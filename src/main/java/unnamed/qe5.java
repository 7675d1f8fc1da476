/*
 * Extends ez with a stored value, and its re5 methods return fixed results: a() gives -1, b()
 * gives 0, g() gives Integer.MIN_VALUE + 1, and d() gives 0 for any time.
 */
package unnamed;

public final class qe5 extends ez implements re5 {
    @Override
    public long a() {
        return -1;
    }

    @Override
    public long b() {
        return 0;
    }

    @Override
    public int g() {
        return Integer.MIN_VALUE + 1;
    }

    @Override
    public long d(long time) {
        return 0;
    }

    public qe5(long value) {
        super(value);
    }
}
