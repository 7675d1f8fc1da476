/*
 * Builds a fresh object on every createValue call and picks its type from the kind byte set at
 * construction. The superclass constructor always receives the tag 4.
 */
package unnamed;

public final class BuilderFactory extends ValueFactory {
    public final byte kind;

    public BuilderFactory(byte kind) {
        super((byte) 4);
        this.kind = kind;
    }

    @Override
    public final Object createValue() {
        // Kinds 0, 1 and 2 each have their own type. Any other value, negatives included, falls to
        // the default and yields an ItemInstance.
        switch (kind) {
            case 0: {
                ItemBuilder builder = new ItemBuilder();
                return builder;
            }
            case 1: {
                ActiveCounter counter = new ActiveCounter();
                return counter;
            }
            case 2: {
                ItemMarker marker = new ItemMarker();
                return marker;
            }
            default: {
                ItemInstance instance = new ItemInstance();
                return instance;
            }
        }
    }
}
