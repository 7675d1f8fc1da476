/*
 * Wraps one value as a context element under the single static KEY. k applies the given
 * two-argument operation to the accumulator and this element, and the remaining calls forward to
 * helper methods with this element.
 */
package unnamed;

public final class ContextElementWrapper implements by0 {
    public static final gb5 KEY = new gb5((byte) 12);
    public final fy0 element;

    public ContextElementWrapper(fy0 element) {
        this.element = element;
    }

    @Override
    public final cy0 getKey() {
        return KEY;
    }

    @Override
    public final Object k(zi2 operation, Object obj) {
        return operation.m(obj, this);
    }

    @Override
    public final dy0 n(cy0 key) {
        return um8.v(this, key);
    }

    @Override
    public final dy0 u(dy0 context) {
        return um8.z(this, context);
    }

    @Override
    public final by0 x(cy0 key) {
        return um8.n(this, key);
    }
}
