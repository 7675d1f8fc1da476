/*
 * Holds an export record: payload data, timestamp, device model, app version, duration, language,
 * source and format. Each setter stores its field and sets a presence bit in bitField0.
 * dynamicMethod hands out the schema, fresh instances and builders, all tied to the shared default
 * instance registered at class load. newBuilder is the entry point for building a record.
 */
package unnamed;

import android.os.Build;

import java.util.Objects;

public final class ExportRecord extends DelegateHost {
    private static final ExportRecord DEFAULT_INSTANCE;
    /**
     * Presence bits: data 1, timestamp 2, model 4, appVersion 8, duration 16, language 32, source
     * 64, format 128.
     */
    private int bitField0;
    private long duration;
    private int format;
    private int source;
    private long timestamp;
    private ProtoInput data = ProtoInput.EMPTY;
    private String model = "";
    private String appVersion = "";
    private String language = "";

    static {
        ExportRecord exportRecord = new ExportRecord();
        DEFAULT_INSTANCE = exportRecord;
        // Registering the default instance lets the base class find this type's schema and
        // builders.
        DelegateHost.registerDefaultInstance(ExportRecord.class, exportRecord);
    }

    public static ExportRecordBuilder newBuilder() {
        return (ExportRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setAppVersion(String str) {
        Objects.requireNonNull(str);
        this.bitField0 |= 8;
        this.appVersion = str;
    }

    public final void setData(LiteralProtoInput literalProtoInput) {
        Objects.requireNonNull(literalProtoInput);
        this.bitField0 |= 1;
        this.data = literalProtoInput;
    }

    public final void setDuration(long j) {
        this.bitField0 |= 16;
        this.duration = j;
    }

    public final void setFormat(int i) {
        // Stores the argument minus two, so setFormat(3) keeps 1.
        this.format = i - 2;
        this.bitField0 |= 128;
    }

    public final void setLanguage(String str) {
        Objects.requireNonNull(str);
        this.bitField0 |= 32;
        this.language = str;
    }

    // Always stores the device model; the argument is ignored.
    public final void setModel(String str) {
        String deviceModel = Build.MODEL;
        Objects.requireNonNull(deviceModel);
        this.bitField0 |= 4;
        this.model = deviceModel;
    }

    // Always stores source 1; the argument is ignored.
    public final void setSource(int i) {
        this.source = 1;
        this.bitField0 |= 64;
    }

    public final void setTimestamp(long j) {
        this.bitField0 |= 2;
        this.timestamp = j;
    }

    @Override // unnamed.DelegateHost
    public final Object dynamicMethod(int i, DelegateHost delegateHost) {
        // Only ordinals 2, 3 and 4 get an answer; any other request returns null.
        switch (StringTemplate.ordinalOf(i)) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new ExportRecord();
            case 4:
                return new ExportRecordBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
