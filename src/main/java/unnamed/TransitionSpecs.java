/*
 * Holds two static LocalKey instances, built at class load from SpecFactory modes 27 and 28.
 */
package unnamed;

public abstract class TransitionSpecs {
    public static final LocalKey enterSpec;
    public static final LocalKey exitSpec;

    static {
        enterSpec = new LocalKey(new SpecFactory((byte) 27), (byte) 0);
        exitSpec = new LocalKey(new SpecFactory((byte) 28), (byte) 0);
    }
}
