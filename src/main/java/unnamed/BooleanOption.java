/*
 * Passes one boolean flag to the PlaybackJob constructor and implements ValueSupplier.
 */
package unnamed;

public final class BooleanOption extends PlaybackJob implements ValueSupplier {
    public BooleanOption(boolean flag) {
        super(flag);
    }
}
