/*
 * Holder that bundles a cache directory, an executor, a store and a config in final fields, each
 * set once by the constructor.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class CacheComponents {
    public final File cacheDirectory;
    public final ExecutorService executor;
    public final CacheStore cacheStore;
    public final CacheConfig config;

    public CacheComponents(File cacheDirectory, ExecutorService executor, CacheStore cacheStore, CacheConfig config) {
        this.cacheDirectory = cacheDirectory;
        this.executor = executor;
        this.cacheStore = cacheStore;
        this.config = config;
    }
}
