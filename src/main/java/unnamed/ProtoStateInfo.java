/*
 * Protobuf-style message with seven int fields and two strings that start non-null. Its default
 * instance is registered when the class loads, and newMessage serves a schema, new instances and
 * builders from it.
 */
package unnamed;

public final class ProtoStateInfo extends BaseProtoMessage {
    private static final ProtoStateInfo DEFAULT_INSTANCE = new ProtoStateInfo();

    private int bitField0;
    private int count;
    private int flags;
    private int limit;
    private int offset;
    private int status;
    private int version;
    private String name_ = "";
    private String description_ = "";

    static {
        BaseProtoMessage.registerDefaultInstance(ProtoStateInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessage(int method) {
        // Method minus one selects the result: 0 gives byte 1, 2 a schema, 3 a new message, 4 a
        // builder and 5 the default instance. Case 2's schema lists three referenced objects
        // besides EnumVerifiers.SECONDARY, and other values hit throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", Arrangement.variant20, "", "", "", "", PolicyKind.KIND_20, "", "", PreviewBuilder.KIND_20, "", EnumVerifiers.SECONDARY};
                return new ProtoSchema(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoStateInfo();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
