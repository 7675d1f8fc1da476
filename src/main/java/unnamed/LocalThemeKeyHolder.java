/*
 * Holds one shared im1, built at class load from a DefaultFactory.
 */
package unnamed;

public abstract class LocalThemeKeyHolder {
    public static final im1 globalLocalThemeKey;

    static {
        DefaultFactory factory = new DefaultFactory((byte) 22);
        globalLocalThemeKey = new im1(factory, (byte) 1);
    }
}
