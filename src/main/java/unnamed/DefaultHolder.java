/*
 * Provides a shared Holder built with 0 and a factory for new Holders.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final Holder DEFAULT = new Holder(0);

    public static final Holder create() {
        return new Holder();
    }
}
