/*
 * Message type with a shared default instance, registered once, that supplies builders, new
 * instances and a schema through dispatch; its setters record which fields were set in a bit mask.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage3 extends DelegateHost {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for label, 2 for timestampMicros, 4 for enabled; the other fields have no
     * setter here.
     */
    private int bitField0;
    private long timestampMicros;
    private boolean enabled;
    private int count;
    private boolean active;
    private boolean flagged;

    private String label = "";
    private String title = "";
    private String summary = "";

    static {
        SettingsMessage3 m = new SettingsMessage3();
        DEFAULT_INSTANCE = m;
        // Registration runs once at class load, so the default instance exists before newBuilder
        // uses it.
        DelegateHost.registerDefaultInstance(SettingsMessage3.class, m);
    }

    public static SettingsMessage3Builder newBuilder() {
        return (SettingsMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setLabel(String value) {
        // Null is rejected before the presence bit is set, so a failed call leaves the message
        // unchanged.
        Objects.requireNonNull(value);
        this.bitField0 |= 1;
        this.label = value;
    }

    public final void setTimestampMicros(long value) {
        this.bitField0 |= 2;
        this.timestampMicros = value;
    }

    public final void setEnabled(boolean value) {
        this.bitField0 |= 4;
        this.enabled = value;
    }

    @Override
    public final Object dispatch(int stage, DelegateHost obj) {
        // 2: message schema, 3: new message, 4: new builder
        switch (StringTemplate.ordinalOf(stage)) {
            case 2: {
                String raw = "";
                Object arg1 = FieldVerifier.INSTANCE;
                MessageInfo res = new MessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                raw, raw, raw, raw, raw, arg1, raw, raw, raw, raw
                        });
                return res;
            }
            // Each call builds a fresh empty message rather than returning the default instance.
            case 3: return new SettingsMessage3();
            case 4: return new SettingsMessage3Builder(DEFAULT_INSTANCE);
            default: return null;
        }
    }
}
