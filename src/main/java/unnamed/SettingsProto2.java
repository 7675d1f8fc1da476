/*
 * Protobuf-lite style message with a registered default instance. dynamicMethod maps its code
 * through CanvasUtils.methodIndex: 2 gives the schema info over DEFAULT_INSTANCE, 3 a new empty
 * message, and 4 a SettingsBuilder over the default. Every other code returns null.
 */
package unnamed;

public final class SettingsProto2 extends ProtoMessageBase {
    private static final SettingsProto2 DEFAULT_INSTANCE;
    // The message schema looks these fields up by name.
    private int zza;
    private int zzb;
    private long zzc = -1L;

    static {
        SettingsProto2 instance = new SettingsProto2();
        ProtoMessageBase.registerDefaultInstance(SettingsProto2.class, instance);
        DEFAULT_INSTANCE = instance;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase gq) {
        int method = CanvasUtils.methodIndex(i);
        if (method != 2) {
            if (method == 3) {
                return new SettingsProto2();
            }
            if (method != 4) {
                return null;
            }
            return new SettingsBuilder(DEFAULT_INSTANCE);
        }
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.TEXT, ""});
    }
}
