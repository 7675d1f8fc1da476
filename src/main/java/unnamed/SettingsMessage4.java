/*
 * A message type that registers a shared default instance in its static block. dispatchMethod maps
 * the incoming method through DispatchKinds. Kind 2 returns schema info built on the default
 * instance, kind 3 returns a new instance, kind 4 wraps the default, and any other kind returns
 * null.
 */
package unnamed;

public final class SettingsMessage4 extends DelegateHost {
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    private String label;
    private int bitField;
    private String title;
    private String subtitle;
    private boolean enabled;

    static {
        DelegateHost.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    {
        // Every instance, the default included, starts with empty strings rather than null.
        title = "";
        subtitle = "";
        label = "";
    }

    @Override
    public final Object dispatchMethod(int method, DelegateHost arg) {
        int kind = DispatchKinds.indexOf(method);
        if (kind != 2) {
            if (kind != 3) {
                if (kind != 4) {
                    return null;
                }
                return new ProtoDefaultInstance(SettingsMessage4.DEFAULT_INSTANCE);
            }
            return new SettingsMessage4();
        }
        Object[] fields = {"", "", "", "", ""};
        SettingsMessage4 defaultInstance = SettingsMessage4.DEFAULT_INSTANCE;
        return new RawSchemaInfo(defaultInstance,
                "", fields);
    }
}
