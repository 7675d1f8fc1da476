/*
 * Message class with four int settings and an entry list. It registers one shared default instance
 * when the class loads and answers reflective queries through dynamicMethod.
 */
package unnamed;

public final class SettingsMessage2 extends ContextSource {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int heightSetting;
    private int widthSetting;
    private int xOffset;
    private int yOffset;
    private EntryList entries = EmptyEntries.INSTANCE;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        ContextSource.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object dynamicMethod(int i, ContextSource contextSource) {
        // kindOf selects the answer: 2 yields message info built on the default instance, 3 a
        // fresh empty instance, and 4 a BridgeWrapper over the default. Any other kind returns
        // null.
        switch (ComposeHelpers.kindOf(i)) {
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                SettingsMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new BridgeWrapper(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
