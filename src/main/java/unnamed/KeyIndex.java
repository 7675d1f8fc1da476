/*
 * Immutable pairing of a string key with an int rank, plus two shared string-key constants that
 * are set after StringsHolder is initialised.
 */
package unnamed;

public final class KeyIndex {
    public static final String ZERO_KEY;
    public static final String ONE_KEY;

    public final String key;
    public final int rank;

    static {
        // Read only so that StringsHolder is initialised first.
        String unused = StringsHolder.value;
        ZERO_KEY = "0";
        ONE_KEY = "1";
    }

    public KeyIndex(String key, int rank) {
        this.key = key;
        this.rank = rank;
    }
}
