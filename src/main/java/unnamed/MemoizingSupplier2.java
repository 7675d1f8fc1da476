/*
 * Caches the first value that a wrapped supplier returns. The first successful get calls the
 * delegate under the lock, stores the result and clears the delegate, so later calls return the
 * stored value without locking.
 */
package unnamed;

public final class MemoizingSupplier2 implements ValueSupplier {
    public Object value;
    public final MonitorLock lock = new MonitorLock();
    /**
     * Cleared only after value is written, and because it is volatile, a reader that sees null
     * also sees that value. If the delegate throws, it stays set and the next get tries again.
     */
    public volatile ValueSupplier delegate2;

    public MemoizingSupplier2(ValueSupplier supplier) {
        delegate2 = supplier;
    }

    @Override
    public final String toString() {
        Object supplier;
        ValueSupplier delegateSupplier = this.delegate2;
        if (delegateSupplier == null) {
            supplier = StringConcat.concat("<supplier that returned ", String.valueOf(this.value), ">");
        } else {
            supplier = delegateSupplier;
        }
        return StringConcat.concat("Suppliers.memoize(", supplier.toString(), ")");
    }

    @Override
    public final Object get() {
        if (this.delegate2 != null) {
            synchronized (this.lock) {
                if (this.delegate2 != null) {
                    ValueSupplier delegateSupplier = this.delegate2;
                    Object result = delegateSupplier.get();
                    this.value = result;
                    this.delegate2 = null;
                    return result;
                }
            }
        }
        return this.value;
    }
}
