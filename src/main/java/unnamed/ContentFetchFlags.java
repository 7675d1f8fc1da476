/*
 * Declares six named ad flags, five long-valued and one boolean, each built from a string key and
 * a default value. The class is abstract, so it cannot be instantiated directly, and its members
 * are only static constants.
 */
package unnamed;

/**
 * <p>Flags controlling content fetch behavior</p>
 * <p>Each of these flags is supplied a default value</p>
 */
public abstract class ContentFetchFlags {

    public static final AdFlag contentAgeWeight = AdFlag.ofLong("gads:content_age_weight", 1L);
    public static final AdFlag enableContentFetching = AdFlag.ofBoolean("gads:enable_content_fetching", true);
    public static final AdFlag fingerprintNumber = AdFlag.ofLong("gads:fingerprint_number", 10L);
    public static final AdFlag contentLengthWeight = AdFlag.ofLong("gads:content_length_weight", 1L);
    /**
     * The default minimum content length is 11.
     */
    public static final AdFlag minContentLength = AdFlag.ofLong("gads:min_content_len", 11L);
    public static final AdFlag sleepSeconds = AdFlag.ofLong("gads:sleep_sec", 10L);
}
