/*
 * Protocol-buffer message class whose single default instance is created and registered when the
 * class loads. dispatchMethod answers the runtime's numbered requests: 1 gives byte 1, 3 gives the
 * message info, 4 a new instance, 5 a builder and 6 the default instance.
 */
package unnamed;

public final class SettingsProto extends BaseProtoMessage {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int zzd;
    private boolean zze;

    static {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int method) {
        // The method number is shifted down by one before matching, so method 4 gives i == 3 and
        // returns a new SettingsProto.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (i == 3) {
            return new SettingsProto();
        }
        if (i != 4) {
            if (i != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
    }
}
