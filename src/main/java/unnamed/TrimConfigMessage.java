/*
 * Protocol buffer lite message with three private int fields and one shared default instance,
 * registered with ProtoMessage when the class loads. newInstance answers the runtime's numbered
 * requests: it can return an initialization byte, schema info, a new instance, a reference to the
 * default instance, or the default instance itself.
 */
package unnamed;

public final class TrimConfigMessage extends ProtoMessage {

    @Override
    public final Object newInstance(int method) {
        switch (method) {
            case 1:
                // Code 1 returns the value 1 boxed as a Byte.
                return (byte) 1;
            case 3:
                // Code 3 supplies schema info built from the default instance, an info string and
                // an object array holding two verifier instances.
                return new RawMessageInfo(TrimConfigMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", EnumFieldVerifier.INSTANCE, "", EnumValueVerifier.INSTANCE});
            case 4:
                return new TrimConfigMessage();
            case 5:
                return new DefaultInstanceRef(TrimConfigMessage.DEFAULT_INSTANCE);
            case 6:
                return TrimConfigMessage.DEFAULT_INSTANCE;
            // Any other code raises NullPointerException through throw null.
            default:
                throw null;
        }
    }

    // Field names are resolved reflectively by the message schema.
    private int zzd;

    private int zze;

    private int zzf;

    private static final TrimConfigMessage DEFAULT_INSTANCE;

    static {
        TrimConfigMessage instance = new TrimConfigMessage();
        DEFAULT_INSTANCE = instance;
        // Registering in the static block ties the default instance to this class before any
        // instance is requested.
        ProtoMessage.registerDefaultInstance(TrimConfigMessage.class, instance);
    }
}
