/*
 * A message type with one settings field and a presence bit, registered with DelegateHost through
 * a static default instance. newBuilder and dynamicMethod derive builders and fresh messages from
 * that shared instance.
 */
package unnamed;

public final class SettingsMessage5 extends DelegateHost {
    private static final SettingsMessage5 DEFAULT_INSTANCE;
    private int bitField0;
    private SettingsData settings;

    static {
        SettingsMessage5 settingsMessage5 = new SettingsMessage5();
        DEFAULT_INSTANCE = settingsMessage5;
        DelegateHost.registerDefaultInstance(SettingsMessage5.class, settingsMessage5);
    }

    public static BufferedWrapper newBuilder() {
        // The builder comes from the default instance, so a new builder starts from the empty
        // message.
        return (BufferedWrapper) DEFAULT_INSTANCE.newMutableInstance();
    }

    public final void setSettings(SettingsData settings) {
        this.settings = settings;
        // Bit 0 of bitField0 marks settings as present, and it is set even when the argument is
        // null; nothing here clears it.
        this.bitField0 |= 1;
    }

    // Kind 2 returns the schema info, 3 a new message, 4 a builder
    @Override
    public final Object dynamicMethod(int i, DelegateHost delegateHost) {
        int methodKind = CanvasUtils.getMethodKind(i);
        if (methodKind == 2) {
            Object[] objArr = {"", ""};
            return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (methodKind == 3) {
            return new SettingsMessage5();
        } else {
            if (methodKind != 4) {
                // Any kind other than 2, 3 or 4 gets null.
                return null;
            }
            return new BufferedWrapper(DEFAULT_INSTANCE);
        }
    }
}
