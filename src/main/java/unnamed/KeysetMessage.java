/*
 * Protobuf-lite style message holding key data, an int version and an output-prefix byte input. A
 * single default instance is created and registered when the class loads. parseFrom and newBuilder
 * both start from it, and dynamicMethod supplies message info, new instances and builders to the
 * base class.
 */
package unnamed;

import java.util.Objects;

public final class KeysetMessage extends ProtoMessageBase {
    private static final KeysetMessage DEFAULT_INSTANCE;
    private int zza;
    private KeyDataMessage zzb;
    private int zzc;
    private ProtoInput zzd = ProtoInput.EMPTY;

    static {
        // Registering here ties the default instance to KeysetMessage in the base class before
        // parseFrom or newBuilder can use it.
        KeysetMessage keysetInfo = new KeysetMessage();
        DEFAULT_INSTANCE = keysetInfo;
        ProtoMessageBase.registerDefaultInstance(KeysetMessage.class, keysetInfo);
    }

    public static KeysetMessage parseFrom(ProtoInput byteString, ExtensionRegistry extensionRegistryLite) {
        return (KeysetMessage) ProtoMessageBase.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static KeysetMessageBuilder newBuilder() {
        return (KeysetMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final KeyDataMessage getKeyData() {
        KeyDataMessage keyData = this.zzb;
        // Unset key data reads as the KeyDataMessage default instance, never null.
        return keyData == null ? KeyDataMessage.getDefaultInstance() : keyData;
    }

    public final int getVersion() {
        return this.zzc;
    }

    public final ProtoInput getOutputPrefix() {
        return this.zzd;
    }

    public final void setKeyData(KeyDataMessage keyData) {
        this.zzb = keyData;
        // Bit 1 of zza records that key data was set; setVersion and setOutputPrefix set no bit.
        this.zza |= 1;
    }

    public final void setVersion(int i) {
        this.zzc = i;
    }

    public final void setOutputPrefix(ProtoInput byteString) {
        // Null is rejected with NullPointerException, so getOutputPrefix never returns null; the
        // field starts as ProtoInput.EMPTY.
        Objects.requireNonNull(byteString);
        this.zzd = byteString;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        // Only ordinals 2, 3 and 4 are answered; any other request gets null.
        switch (StringTemplate.ordinalOf(i)) {
            case 2:
                Object[] objArr = {"", "", "", ""};
                KeysetMessage keysetInfo = DEFAULT_INSTANCE;
                return new MessageInfo(keysetInfo, "", objArr);
            case 3:
                return new KeysetMessage();
            case 4:
                return new KeysetMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
