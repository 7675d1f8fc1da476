/*
 * Protobuf-style message whose base class reaches all message behaviour through dynamicMethod. A
 * shared default instance is created and registered once, when the class initializes, and is then
 * handed to the schema descriptor and to builders.
 */
package unnamed;

public final class SessionConfig extends ProtoMessageBase {
    private static final SessionConfig DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message schema.
    private int zza;
    private int zzf;
    private SessionDetails zzb;
    private byte memoizedIsInitialized = 2;
    private ProtoList zzc = ProtoArrayList.EMPTY;
    private ByteSequence zzd = ByteSequence.EMPTY;
    private ByteSequence zze;
    private ByteSequence zzg;

    static {
        SessionConfig sessionConfig = new SessionConfig();
        DEFAULT_INSTANCE = sessionConfig;
        ProtoMessageBase.registerDefaultInstance(SessionConfig.class, sessionConfig);
    }

    public SessionConfig() {
        ByteSequence byteSequence = ByteSequence.EMPTY;
        this.zze = byteSequence;
        this.zzg = byteSequence;
    }

    /**
     * Operation 0 reads the cached initialization byte. Operation 1 stores 1 for a non-null
     * argument and 0 for null. Operations 2 to 4 return the schema, a fresh message and a builder,
     * and any other value returns null.
     */
    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase protoMessageBase) {
        switch (CanvasUtils.ordinalOf(i)) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = protoMessageBase == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SessionEntry.class, "", "", "", ""});
            case 3:
                return new SessionConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
