/*
 * Owns a single CacheStore, created together with the holder.
 */
package unnamed;

public final class CacheHolder {
    public final CacheStore cache = new CacheStore();
}
