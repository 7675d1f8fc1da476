/*
 * Exposes DefaultConfigSource.config as defaultConfig, captured once during class initialization.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final Config2 defaultConfig;

    static {
        // Reading this field makes sure DispatcherHolder is initialized first.
        Config conf = DispatcherHolder.config;
        defaultConfig = DefaultConfigSource.config;
    }
}
