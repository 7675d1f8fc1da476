/*
 * Protobuf-lite style message whose single default instance is built and registered with
 * BaseProtoMessage in the static block. dynamicMethod answers requests by code: 1 gives the byte
 * 1, 3 the schema info over DEFAULT_INSTANCE with its message and enum class references, 4 a new
 * empty message, 5 a ProtoInstance wrapping the default, and 6 the default itself. Any other code
 * throws.
 */
package unnamed;

public final class SettingsDefinitionProto extends BaseProtoMessage {
    private static final SettingsDefinitionProto DEFAULT_INSTANCE;
    // The message schema looks these fields up by name.
    private int zzd;
    private Object zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zze = 0;

    static {
        SettingsDefinitionProto instance = new SettingsDefinitionProto();
        BaseProtoMessage.registerDefaultInstance(SettingsDefinitionProto.class, instance);
        DEFAULT_INSTANCE = instance;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new SettingsDefinitionProto();
            }
            if (i2 != 4) {
                if (i2 != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoInstance(DEFAULT_INSTANCE);
        }
        return new LiteSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", PolicyKind.KIND_26, "", EnumVerifierSet.variant23, ProtoMessageA.class, ProtoMessage5.class, ProtoMessageQ.class, ProtoMessageI.class, ProtoMessageM.class});
    }
}
