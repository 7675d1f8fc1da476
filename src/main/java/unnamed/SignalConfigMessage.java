/*
 * A protobuf-style message with an int revision and an optional VersionMessage config whose
 * presence is tracked by bit 0 of bitField. One default instance is created when the class loads
 * and is registered with ProtoMessageBase. That instance is the prototype for parsing and for new
 * builders, and dispatch answers the base class's requests by method tag.
 */
package unnamed;

public final class SignalConfigMessage extends ProtoMessageBase {
    private static final SignalConfigMessage defaultInstance;
    private int bitField;
    private int revision;
    private VersionMessage config;

    static {
        SignalConfigMessage instance = new SignalConfigMessage();
        defaultInstance = instance;
        ProtoMessageBase.registerDefault(SignalConfigMessage.class, instance);
    }

    public static SignalConfigMessage parseFrom(ProtoInput input, ParseOptions options) {
        return (SignalConfigMessage)ProtoMessageBase.parsePartialFrom(SignalConfigMessage.defaultInstance, input, options);
    }

    public static SignalConfigBuilder newBuilder() {
        return (SignalConfigBuilder)SignalConfigMessage.defaultInstance.newBuilderForType();
    }

    /**
     * Never returns null: an unset config returns VersionMessage's default instance.
     */
    public final VersionMessage getConfig() {
        VersionMessage current = this.config;
        if(current == null) {
            current = VersionMessage.getDefaultInstance();
        }

        return current;
    }

    public final void setConfig(VersionMessage config) {
        this.config = config;
        // Bit 0 marks the config as set.
        this.bitField |= 1;
    }

    @Override
    public final Object dispatch(int method, ProtoMessageBase message) {
        // Tags 2, 3 and 4 return a MessageInfo for the default instance, a new empty message and a
        // builder respectively. Any other tag returns null.
        switch(CanvasUtils.tagFor(method)) {
            case 2: {
                return new MessageInfo(SignalConfigMessage.defaultInstance, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new SignalConfigMessage();
            }
            case 4: {
                return new SignalConfigBuilder(SignalConfigMessage.defaultInstance);
            }
        }

        return null;
    }

    public final int getRevision() {
        return this.revision;
    }
}
