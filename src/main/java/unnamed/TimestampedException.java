package unnamed;

/**
 * {@link Exception} tagged with the presentation time of the frame being processed when it was
 * thrown.
 */
public final class TimestampedException extends Exception {

    public TimestampedException(Throwable throwable, long timestampUs) {
        super(timestampUs == -9223372036854775807L ? " @UNSET" : Strings.concat(" @", timestampUs), throwable);
    }

    public TimestampedException(Throwable cause) {
        this(cause, -9223372036854775807L);
    }

    public TimestampedException(String message) {
        super(message.concat(" @UNSET"));
    }

    public static TimestampedException wrap(Exception throwable, long timestampUs) {
        if (throwable instanceof TimestampedException) {
            return (TimestampedException) throwable;
        }
        return new TimestampedException(throwable, timestampUs);
    }
}
