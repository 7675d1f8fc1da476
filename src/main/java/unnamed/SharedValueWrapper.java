/*
 * Adapts a ValueGetter into a TimestampSource whose timestamp is the packedValue of the
 * PackedRectangle the getter returns. Equality and hashing go by the delegate, so any
 * TimestampSource and DelegateAdapter with an equal delegate compares equal.
 */
package unnamed;

public final class SharedValueWrapper implements TimestampSource, DelegateAdapter {
    public final ValueGetter delegate;

    public SharedValueWrapper(ValueGetter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Function2Like getDelegate() {
        return delegate;
    }

    @Override
    public final long getTimestamp() {
        return ((PackedRectangle) delegate.get()).packedValue;
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof TimestampSource) && (obj instanceof DelegateAdapter)) {
            Function2Like other = ((DelegateAdapter) obj).getDelegate();
            return delegate.equals(other);
        }
        return false;
    }
}
