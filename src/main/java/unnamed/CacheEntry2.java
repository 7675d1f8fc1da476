/*
 * Holds a string key, a byte-array payload and two long time values, each set once in the
 * constructor.
 */
package unnamed;

public final class CacheEntry2 {
    public final String key;
    public final byte[] data;
    public final long timestamp;
    public final long expiry;

    public CacheEntry2(String key, byte[] data, long timestamp, long expiry) {
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
        this.expiry = expiry;
    }
}
