/*
 * Holds one shared LocalThemeKey, created once at class load from a DefaultValueFactory.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final LocalThemeKey defaultConfig;

    static {
        DefaultValueFactory factory = new DefaultValueFactory((byte) 6);
        defaultConfig = new LocalThemeKey(factory, (byte) 1);
    }
}
