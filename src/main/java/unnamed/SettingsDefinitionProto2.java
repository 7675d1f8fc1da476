/*
 * Protobuf-lite style message registered through the same static-block pattern, carrying two
 * ProtoFieldList fields among its private fields. dynamicMethod uses the same codes: 1 gives the
 * byte 1, 3 the schema info listing ProtoEnumK.class and the kind constants, 4 a new empty
 * message, 5 a ProtoInstance over the default, and 6 the default instance. Any other code throws.
 */
package unnamed;

public final class SettingsDefinitionProto2 extends BaseProtoMessage {
    private static final SettingsDefinitionProto2 DEFAULT_INSTANCE;
    // The message schema looks these fields up by name.
    private int zzd;
    private Object zzf;
    private int zzg;
    private int zzh;
    private ProtoFieldList zzi;
    private ProtoFieldList zzj;
    private int zzk;
    private int zze = 0;

    static {
        SettingsDefinitionProto2 instance = new SettingsDefinitionProto2();
        BaseProtoMessage.registerDefaultInstance(SettingsDefinitionProto2.class, instance);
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
                return new SettingsDefinitionProto2();
            }
            if (i2 != 4) {
                if (i2 != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoInstance(DEFAULT_INSTANCE);
        }
        return new LiteSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", PolicyKind.KIND_24, "", EnumVerifierSet.variant24, "", "", "", PreviewBuilder.KIND_24, ProtoEnumK.class});
    }
}
