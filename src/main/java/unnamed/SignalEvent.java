/*
 * A generated message carrying an event payload and a timestamp. The static setters store a value
 * and set its presence bit. dynamicMethod answers the runtime's requests for a default instance, a
 * builder or a new instance.
 */
package unnamed;

public final class SignalEvent extends GeneratedMessage {

    private static final SignalEvent DEFAULT_INSTANCE;

    /**
     * Presence bits: 1 marks the event and 2 marks the timestamp.
     */
    private int bitField;
    private EventPayload event;
    private long timestamp;

    static {
        SignalEvent signalEvent = new SignalEvent();
        DEFAULT_INSTANCE = signalEvent;
        GeneratedMessage.registerDefaultInstance(SignalEvent.class, signalEvent);
    }

    public static void setEvent(SignalEvent signalEvent, EventPayload eventPayload) {
        signalEvent.event = eventPayload;
        signalEvent.bitField |= 1;
    }

    public static void setTimestampValue(SignalEvent signalEvent, long j) {
        signalEvent.bitField |= 2;
        signalEvent.timestamp = j;
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1. Request 1 gives the byte 1, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the shared default. Request 2, and any other number, reaches
        // throw null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SignalEvent();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
