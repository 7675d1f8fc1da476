/*
 * Protocol buffer message with an int, a string and two boolean fields; its default instance is
 * registered at class load.
 */
package unnamed;

public final class StringValueMessage extends ProtoMessageBase {
    private static final StringValueMessage DEFAULT_INSTANCE;

    static {
        StringValueMessage defaultInstance = new StringValueMessage();

        DEFAULT_INSTANCE = defaultInstance;
        // Registering here makes the default instance available to the base class before any
        // message is used.
        registerDefaultInstance(StringValueMessage.class, defaultInstance);
    }

    // Field names are resolved reflectively by the message schema.
    private int zza;
    private boolean zzc;
    private boolean zzd;
    private String zzb = "";

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase message) {
        Object[] objects;
        Object accessor = null;
        int dispatchType = CanvasUtils.dispatchType(methodToInvoke);
        // Type 2 returns schema info for the default instance, 3 a new empty message and 4 a
        // factory around the default instance. Every other type returns null.
        switch (dispatchType) {
            case 2:
                objects = new Object[]{"", "", "", ""};
                StringValueMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            case 3:
                accessor = new StringValueMessage();
                break;
            case 4:
                accessor = new DefaultInstanceFactory(DEFAULT_INSTANCE);
                break;
        }
        return accessor;
    }
}
