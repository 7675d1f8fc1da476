/*
 * Enum of two event types whose b64 value a() is 1 for SESSION_START and 0 for EVENT_TYPE_UNKNOWN.
 */
package unnamed;

public enum EventType implements b64 {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final boolean nonZero;

    @Override
    public final int a() {
        return nonZero ? 1 : 0;
    }

    private EventType(int i) {
        this.nonZero = i != 0;
    }
}
