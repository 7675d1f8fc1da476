/*
 * Protobuf-lite-style message carrying three longs and four strings, with bitField0 recording
 * which fields were set. Each setter sets its bit and stores the value. newBuilder and dispatch
 * supply builders, fresh messages and the schema through the default instance registered at class
 * load.
 */
package unnamed;

import java.util.Objects;

public final class ClientMetadata extends ProtoMessageBase {
    private final static ClientMetadata DEFAULT_INSTANCE;

    /**
     * Presence bits are name 1, version 2, timestamp 4, locale 8, byteCount 16, duration 32 and
     * token 64; setting version and token gives 2 | 64 = 66.
     */
    private int bitField0;

    private long byteCount;

    private long duration;

    private long timestamp;

    private String locale = "";

    private String name = "";

    private String token = "";

    private String version = "";

    static {
        DEFAULT_INSTANCE = new ClientMetadata();
        ProtoMessageBase.registerDefault(
                ClientMetadata.class,
                DEFAULT_INSTANCE);
    }

    /**
     * The cast assumes the base builder factory yields a ClientMetadataBuilder.
     */
    public static ClientMetadataBuilder newBuilder() {
        return (ClientMetadataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setByteCount(long value) {
        this.bitField0 |= 16;
        this.byteCount = value;
    }

    public final void setDuration(long value) {
        this.bitField0 = 32 | this.bitField0;
        this.duration = value;
    }

    /**
     * Locale, token and version reject null through requireNonNull before the bit is set, so a
     * failed call leaves the message unchanged.
     */
    public final void setLocale(String value) {
        Objects.requireNonNull(value);
        this.bitField0 |= 8;
        this.locale = value;
    }

    public final void setTimestamp(long value) {
        this.bitField0 |= 4;
        this.timestamp = value;
    }

    public final void setToken(String value) {
        Objects.requireNonNull(value);
        this.bitField0 |= 64;
        this.token = value;
    }

    public final void setVersion(String value) {
        Objects.requireNonNull(value);
        this.bitField0 |= 2;
        this.version = value;
    }

    public final void setName(String value) {
        this.bitField0 |= 1;
        this.name = value;
    }

    @Override
    public final Object dispatch(int i, ProtoMessageBase
    message) {
        // After mapping i, 2 yields the schema, 3 a new empty message, 4 a builder on the default
        // instance, and every other index null.
        int method = CanvasUtils.toMethodIndex(
                i);
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    return null;
                }
                return new ClientMetadataBuilder(DEFAULT_INSTANCE);
            }
            return new ClientMetadata();
        }
        ClientMetadata defaultInstance = DEFAULT_INSTANCE;
        return new MessageInfo(defaultInstance,
                "", new Object[]{
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""});
    }

}
