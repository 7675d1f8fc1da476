/*
 * Subclass of CompositionLocalUtil that adds only a mutable timestamp.
 */
package unnamed;

public final class TimestampedRecord extends CompositionLocalUtil {
    public long timestamp;
}
