/*
 * Message type holding one byte block, built on the ContextSource base. Class loading creates a
 * default instance and registers it with the base, and both parseFrom and newBuilder start from
 * that instance. dynamicMethod answers the base's requests by index, supplying schema info, a
 * blank instance or a builder.
 */
package unnamed;

import java.util.Objects;

public final class EncryptionKeyMessage extends ContextSource {
    public static final int DEFAULT_VERSION = 0;
    private static final EncryptionKeyMessage DEFAULT_INSTANCE;
    private int bitField;
    /**
     * Starts as ByteBlock.EMPTY, and setKeyValue throws NullPointerException on null, so
     * getKeyValue never returns null.
     */
    private ByteBlock keyValue = ByteBlock.EMPTY;

    static {
        EncryptionKeyMessage instance;
        instance = new EncryptionKeyMessage();
        DEFAULT_INSTANCE = instance;
        ContextSource.registerDefaultInstance(EncryptionKeyMessage.class, instance);
    }

    public static EncryptionKeyMessage parseFrom(ByteBlock data, ExtensionLookup extensions) {
        return (EncryptionKeyMessage) ContextSource.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    public static EncryptionKeyMessageBuilder newBuilder() {
        return (EncryptionKeyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EncryptionKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteBlock getKeyValue() {
        return this.keyValue;
    }

    public final void setKeyValue(ByteBlock keyValue) {
        Objects.requireNonNull(keyValue);
        this.keyValue = keyValue;
    }

    @Override
    public final Object dynamicMethod(int method, ContextSource obj) {
        // Index 2 yields schema info bound to the default instance, 3 a new empty message and 4 a
        // builder seeded with the default instance; every other index yields null.
        switch (ComposeHelpers.toMethodIndex(method)) {
            case 2:
                Object[] fields = {"", ""};
                EncryptionKeyMessage instance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(instance, "", fields);
            case 3:
                return new EncryptionKeyMessage();
            case 4:
                return new EncryptionKeyMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final int getBitField() {
        return this.bitField;
    }
}
