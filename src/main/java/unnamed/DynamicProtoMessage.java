/*
 * Lite protobuf-style message whose dynamicMethod answers numbered requests from the runtime, with
 * one shared default instance registered at class load.
 */
package unnamed;

public final class DynamicProtoMessage extends LiteMessage {
    private static final DynamicProtoMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private long zzd;
    private int zze;

    @Override
    public final Object dynamicMethod(int i) {
        // Argument 1 returns byte 1, 3 the schema info, 4 a fresh instance, 5 a builder over the
        // default, 6 the default itself; 2 and any other value throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DynamicProtoMessage();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Registering in the static initializer makes the default available as soon as the class
        // is first used.
        DynamicProtoMessage dynamicProtoMessage = new DynamicProtoMessage();
        DEFAULT_INSTANCE = dynamicProtoMessage;
        LiteMessage.registerDefaultInstance(DynamicProtoMessage.class, dynamicProtoMessage);
    }
}
