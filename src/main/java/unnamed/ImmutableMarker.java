/*
 * List head standing for a state that is always immutable and never removed; asImmutable returns
 * the object itself.
 */
package unnamed;

public final class ImmutableMarker extends LinkedListHead implements IncompleteState {
    @Override
    public final ImmutableMarker asImmutable() {
        return this;
    }

    @Override
    public final boolean isImmutable() {
        return true;
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
