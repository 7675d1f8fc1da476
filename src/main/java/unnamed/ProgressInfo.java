/*
 * Holds a timestamp, a label and a payload, with presence bits recording which fields are set. A
 * shared default instance is registered with ProtoMessageBase when the class loads. dynamicMethod
 * answers the base class's numbered requests for message info, new instances and builders.
 */
package unnamed;

public final class ProgressInfo extends ProtoMessageBase {
    private long timestamp;
    private String label;
    /**
     * Bit 1 marks the timestamp, bit 2 the label and bit 4 the payload; the has methods test these
     * bits.
     */
    private int presenceBits;
    private ByteSequence payload;
    private static final ProgressInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProgressInfo();
        ProtoMessageBase.registerDefaultInstance(ProgressInfo.class,
                DEFAULT_INSTANCE);
    }

    /**
     * Unset fields read as an empty label and an empty payload, never null.
     */
    public ProgressInfo() {
        label = "";
        payload = ByteSequence.EMPTY;
    }

    public static ProgressInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasLabel() {
        return (presenceBits & 2) != 0;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean hasPayload() {
        return (presenceBits & 4) != 0;
    }

    public final ByteSequence getPayload() {
        return payload;
    }

    @Override
    public final Object dynamicMethod(final int method,
                                      final ProtoMessageBase other) {
        // Kind 3 gives a fresh empty message and kind 4 a builder over the default instance. Any
        // kind not handled returns null.
        final int kind = CanvasUtils.methodIndex(method);
        switch (kind) {
            case 2:
                Object[] objects =
                        new Object[]{"", "", "", ""};
                return new
                        MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProgressInfo();
            case 4:
                return new
                        ProgressInfoBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final boolean hasTimestamp() {
        return (presenceBits & 1) != 0;
    }
}
