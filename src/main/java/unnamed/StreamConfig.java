/*
 * Message in protobuf-lite style that holds a config submessage, a version number and key bytes. A
 * default instance is registered in the static block. parseFrom and newBuilder start from that
 * instance, and dynamicMethod supplies schema info, new instances and builders on request.
 * getConfig falls back to StreamParams' default when config is unset, and keyData starts as
 * ByteBlock.EMPTY instead of null.
 */
package unnamed;

import java.util.Objects;

public final class StreamConfig extends LiteMessage {
    private static final StreamConfig DEFAULT_INSTANCE;
    private StreamParams config;
    /**
     * Bit 1 is set once config is assigned; setting version or keyData does not touch it.
     */
    private int bitField;
    private int version;
    private ByteBlock keyData;

    public StreamConfig() {
        this.keyData = ByteBlock.EMPTY;
    }

    public static StreamConfig parseFrom(ByteBlock data, ProtoExtensions extensionRegistry) {
        return (StreamConfig) LiteMessage.parseMessage(StreamConfig.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DelegatingWrapper2 newBuilder() {
        return (DelegatingWrapper2) StreamConfig.DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return version;
    }

    public final ByteBlock getKeyData() {
        return keyData;
    }

    public final void setConfig(StreamParams config) {
        this.config = config;
        this.bitField |= 1;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final void setKeyData(ByteBlock keyData) {
        // Null key data is rejected with a NullPointerException, which keeps getKeyData from ever
        // returning null.
        this.keyData = Objects.requireNonNull(keyData);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage instance) {
        switch (EnumIterables.methodIndex(method)) {
            case 2:
                return new RawInfo(StreamConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            case 3:
                return new StreamConfig();
            case 4:
                return new DelegatingWrapper2(StreamConfig.DEFAULT_INSTANCE);
        }
        // Any other method index returns null.
        return null;
    }

    public final StreamParams getConfig() {
        return (this.config == null) ? StreamParams.getDefaultInstance() : this.config;
    }

    static {
        LiteMessage.registerDefaultInstance(StreamConfig.class, DEFAULT_INSTANCE = new StreamConfig());
    }
}
