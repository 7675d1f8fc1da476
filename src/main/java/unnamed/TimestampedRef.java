/*
 * Adapts a time supplier to the timestamped value interfaces, taking the raw long from the packed
 * value the supplier returns.
 */
package unnamed;

public final class TimestampedRef implements TimestampedValue, ValueSource3 {
    public final TimeSupplier supplier;

    public TimestampedRef(TimeSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final long getTimestamp() {
        return ((PackedValue) supplier.getNowMillis()).raw;
    }

    @Override
    public final Function2Like getDelegate() {
        return supplier;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares only the delegates, so two wrappers around the same supplier are
        // equal; this matches hashCode, which uses the supplier's hash.
        if (other instanceof TimestampedValue && other instanceof ValueSource3) {
            Function2Like delegate = ((ValueSource3) other).getDelegate();
            return Equality.areEqual(supplier, delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return supplier.hashCode();
    }
}
