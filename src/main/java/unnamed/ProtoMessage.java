/*
 * Message type built on w3b that has one shared default instance, registered with w3b when the
 * class loads. f dispatches on mode to return an initialized marker, message info, a fresh
 * instance, a kaa wrapper or the default instance.
 */
package unnamed;

public final class ProtoMessage extends w3b {
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        w3b.k(ProtoMessage.class, defaultInstance);
    }

    // Field names are resolved reflectively through the message info, so they keep their names.
    private int zzd;
    private int zze;
    private int zzf;

    @Override
    public final Object f(int mode) {
        // Mode is shifted by one. Mode 1 gives byte 1, 3 gives the q5b info, 4 a new instance, 5 a
        // kaa and 6 the default. Mode 2 and any other value reach throw null, which raises
        // NullPointerException.
        switch (mode - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // Five-slot array passed to q5b along with the default instance and an info
                // string.
                Object[] objects = new Object[5];
                objects[0] = "";
                objects[1] = "";
                objects[3] = "";
                objects[4] = a79.N;
                objects[2] = EmptyMarker.O;

                return new q5b(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new kaa(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
