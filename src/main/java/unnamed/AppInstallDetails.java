/*
 * A message class in the generated protobuf-lite pattern that holds app-install fields, with its
 * default instance registered in the static block. Each setter stores a value and sets that
 * field's own bit in bitField0 to mark the field as present. dynamicMethod dispatches on an index:
 * 2 returns the schema MessageInfo, 3 a new empty instance, 4 a builder seeded with the default
 * instance, and any other index null.
 */
package unnamed;

import java.util.Objects;

public final class AppInstallDetails extends DelegateHost {
    private static final AppInstallDetails DEFAULT_INSTANCE = new AppInstallDetails();
    /**
     * Presence bits: title 1, timestamp 2, packageName 4, referrer 8, installSource 0x10, locale
     * 0x400, status 0x800.
     */
    private int bitField0;
    private long timestamp;
    private long durationMs;
    private long firstInstallTime;
    private long lastUpdateTime;
    private int status;
    private String title = "";
    private String packageName = "";
    private String referrer = "";
    private String installSource = "";
    private String appId = "";
    private String category = "";
    private String locale = "";
    private ProtoList entries = ProtoLists.EMPTY;

    static {
        DelegateHost.registerDefaultInstance(AppInstallDetails.class, DEFAULT_INSTANCE);
    }

    public static AppInstallDetailsBuilder newBuilder() {
        return (AppInstallDetailsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setTitle(String str) {
        // A null argument throws before the bit is set, so a failed call leaves both the presence
        // bit and the value unchanged.
        Objects.requireNonNull(str);
        bitField0 |= 1;
        title = str;
    }

    public final void setTimestamp(long j4) {
        bitField0 |= 2;
        timestamp = j4;
    }

    public final void setPackageName(String str) {
        Objects.requireNonNull(str);
        bitField0 |= 4;
        packageName = str;
    }

    public final void setReferrer(String str) {
        bitField0 |= 8;
        referrer = str;
    }

    public final void setInstallSource(String str) {
        Objects.requireNonNull(str);
        bitField0 |= 0x10;
        installSource = str;
    }

    public final void setLocale(String str) {
        Objects.requireNonNull(str);
        bitField0 |= 0x400;
        locale = str;
    }

    public final void setStatus(int i2) {
        // The stored value is one less than the argument. For example, setStatus(1) stores 0 and
        // marks bit 0x800.
        status = i2 - 1;
        bitField0 |= 0x800;
    }

    @Override
    public final Object dynamicMethod(int i2, DelegateHost other) {
        int index = StringTemplate.toIndex(i2);
        if (index != 2) {
            if (index != 3) {
                return index != 4 ? null : new AppInstallDetailsBuilder(DEFAULT_INSTANCE);
            }
            return new AppInstallDetails();
        }
        // Field descriptors passed to MessageInfo together with the default instance.
        // KeyValueMessage and FieldTypes.STRING are the two type entries among them.
        Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", "", "", KeyValueMessage.class, "", FieldTypes.STRING};
        AppInstallDetails instance = DEFAULT_INSTANCE;
        return new MessageInfo(instance, "", objArr);
    }
}
