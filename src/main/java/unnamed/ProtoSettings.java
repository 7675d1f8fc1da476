/*
 * Protocol-buffer style message holding an index, two SettingOption values and an enabled flag,
 * with a presence bit in bitField0 for each. A shared default instance is registered in the static
 * block so that newBuilder and dynamicMethod can hand it out. The setters set presence bits, and
 * the has methods read them back.
 */
package unnamed;

import java.util.Objects;

public final class ProtoSettings extends GeneratedMessage {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    /**
     * Presence bits are 1 for index, 2 for primary, 4 for secondary and 8 for enabled; the code
     * here only sets them and never clears them.
     */
    private int bitField0;
    private int index;
    private SettingOption primary;
    private SettingOption secondary;
    private boolean enabled;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setIndex(int value) {
        this.bitField0 |= 1;
        this.index = value;
    }

    public final void setPrimary(SettingOption value) {
        this.primary = value;
        this.bitField0 |= 2;
    }

    public final void setSecondary(SettingOption value) {
        // Only this setter rejects null; setPrimary stores null as given, and getPrimary then
        // reports it as the default instance.
        Objects.requireNonNull(value);
        this.secondary = value;
        this.bitField0 |= 4;
    }

    public final void setEnabled(boolean value) {
        this.bitField0 |= 8;
        this.enabled = value;
    }

    /**
     * Performs the message operation selected by the given ordinal.
     */
    @Override
    public final Object dynamicMethod(int method) {
        // Ordinals are shifted down by one: 3 yields message info, 4 a new empty message, 5 a
        // builder on the default instance, 6 the default instance, 7 a parser, and any other value
        // null.
        int i = method - 1;
        if (i == 2) {
            Object[] objects = new Object[]{
                    "",
                    "",
                    "",
                    "",
                    ""
            };
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (i == 3) {
            return new ProtoSettings();
        }
        if (i == 4) {
            return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            return null;
        }
        return GeneratedMessage.createParser(ProtoSettings.class);
    }

    public final boolean hasIndex() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getIndex() {
        return this.index;
    }

    public final SettingOption getPrimary() {
        SettingOption value = this.primary;
        // An unset primary reads as SettingOption's default instance rather than null, and there
        // is no presence check for it.
        return value == null ? SettingOption.getDefaultInstance() : value;
    }

    public final boolean hasSecondary() {
        return (this.bitField0 & 4) != 0;
    }

    public final SettingOption getSecondary() {
        SettingOption value = this.secondary;
        return value == null ? SettingOption.getDefaultInstance() : value;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
