/*
 * Protobuf-style message with three int fields that registers its shared default instance when the
 * class loads.
 */
package unnamed;

public final class ProtoMessageInfo extends BaseProtoMessage {
    private static final ProtoMessageInfo DEFAULT_INSTANCE = new ProtoMessageInfo();

    private int flags;
    private int version;
    private int revision;

    static {
        BaseProtoMessage.registerDefaultInstance(ProtoMessageInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessage(int method) {
        // Dispatches on method minus one: 0 gives byte 1, 2 a schema over the default instance, 3
        // a new message, 4 a builder and 5 the default instance itself. Any other value, including
        // method 2, reaches throw null and raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", AccessKind.VERIFIER, "", EnumVerifiers.PRIMARY};
                return new ProtoSchema(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageInfo();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
