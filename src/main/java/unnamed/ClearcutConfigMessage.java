/*
 * Defines a lite protocol-buffer-style message with six int fields, five of them preset to nonzero
 * defaults, and one shared default instance. The runtime reaches it through dispatchMethod, which
 * returns schema info, a new instance, a builder, the default instance or a parser depending on
 * the method code.
 */
package unnamed;

public final class ClearcutConfigMessage extends LiteMessageBase {
    private static final ClearcutConfigMessage DEFAULT_INSTANCE = new ClearcutConfigMessage();
    // These fields are resolved by name through the schema info below.
    private int zzb;
    private int zzd = 14;
    private int zze = 11;
    private int zzf = 60;
    private int zzg = 13;
    private int zzh = 11;

    static {
        // Registration runs once at class initialization, so the base class can find the default
        // instance by class before any parse.
        LiteMessageBase.registerDefaultInstance(ClearcutConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method) {
        // Codes are shifted down by one: 3 gives schema info, 4 a new message, 5 a builder, 6 the
        // default instance and 7 the parser; every other code, including 1 and 2, returns null.
        int index = method - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        if (index != 6) {
                            return null;
                        }
                        return LiteMessageBase.parserFor(ClearcutConfigMessage.class);
                    }
                    return ClearcutConfigMessage.DEFAULT_INSTANCE;
                }
                return new MessageBuilder(ClearcutConfigMessage.DEFAULT_INSTANCE);
            }
            return new ClearcutConfigMessage();
        }
        Object[] fieldNames = {"", "", "", "", "", ""};
        ClearcutConfigMessage defaultInstance = ClearcutConfigMessage.DEFAULT_INSTANCE;
        return new RawSchemaInfo(defaultInstance,
                "",
                fieldNames);
    }
}
