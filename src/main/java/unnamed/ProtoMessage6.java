/*
 * Message type with a flags_ int and a pts_ long whose default instance is built and registered
 * with BaseProtoMessage when the class loads.
 */
package unnamed;

public final class ProtoMessage6 extends BaseProtoMessage {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private int flags_;
    private long pts_;

    static {
        ProtoMessage6 defaultInstance = new ProtoMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.register(ProtoMessage6.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i) {
        // Codes shift down by one: 1 gives byte 1, 3 a yaa over the default instance, 4 a new
        // instance, 5 a WrappedInstance, 6 the default; 2 and unknown codes throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new yaa(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage6();
            case 4:
                return new WrappedInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
