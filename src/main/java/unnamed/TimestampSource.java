/*
 * Creates Timestamp values from the current wall-clock time in milliseconds.
 */
package unnamed;

public final class TimestampSource {
    public static final TimestampSource INSTANCE = new TimestampSource();

    public static Timestamp createTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }
}
