/*
 * A protobuf-style message type whose default instance is created and registered with
 * BaseProtoMessage when the class loads. dispatch answers numbered framework requests with a flag
 * byte, a message layout, a new instance, a builder or the shared default.
 */
package unnamed;

public final class SettingsMessage6 extends BaseProtoMessage {

    private static final SettingsMessage6 DEFAULT_INSTANCE;

    static {
        SettingsMessage6 settingsMessage6 = new SettingsMessage6();
        DEFAULT_INSTANCE = settingsMessage6;
        BaseProtoMessage.registerDefault(SettingsMessage6.class, settingsMessage6);
    }

    private int bits;
    private SettingsConfig config;
    private ProtoItemList entries;
    private int size;

    @Override
    public final Object dispatch(int i) {
        // Shifts the request down by one: request 1 returns byte 1, 3 the layout, 4 a new message,
        // 5 a builder over the default, and 6 the default. Request 2 and any other value throw a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "",
                                PolicyKind.KIND_19,
                                ""});
            case 3:
                return new SettingsMessage6();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
