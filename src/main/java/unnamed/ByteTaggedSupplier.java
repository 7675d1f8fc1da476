/*
 * Returns the owner's component field, cast to FilterComponent, when kind is 0, and returns the
 * owner itself for any other kind.
 */
package unnamed;

public final class ByteTaggedSupplier implements ComponentProvider {
    public final byte kind;
    public final FilterHolder owner;

    public ByteTaggedSupplier(FilterHolder owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return (FilterComponent) owner.component;
            default:
                return owner;
        }
    }
}
