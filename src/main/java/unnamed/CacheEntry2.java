package unnamed;

public final class CacheEntry2 {
    public final String key;
    public final byte[] data;
    public final long timestamp;
    public final long expiry;

    public CacheEntry2(String str, byte[] bArr, long j, long j2) {
        this.key = str;
        this.data = bArr;
        this.timestamp = j;
        this.expiry = j2;
    }
}
