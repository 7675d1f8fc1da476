/*
 * Pair of a string key and a string value, with no null checks.
 */
package unnamed;

public final class KeyValue
{
    public final String key;
    public final String value;
    
    public KeyValue(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}
