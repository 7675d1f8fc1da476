/*
 * Message type whose dispatch answers generic requests by index: schema info, a new empty
 * instance, or a builder over the shared default instance. The static block registers that default
 * instance with ContextSource when the class is loaded.
 */
package unnamed;

/**
 * Protocol buffer message.
 */
public final class ProtoMessage2 extends ContextSource {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int bitField;
    private int flags;
    private ConfigMessage config;
    private String label = "";
    private ProtoList items = ProtoArrayList.EMPTY;

    static {
        ContextSource.registerDefault(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, ContextSource instance) {
        // The incoming method value is first mapped by EnumIterables.methodIndex, and any index
        // other than 2, 3 or 4 yields null.
        switch (EnumIterables.methodIndex(method)) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", EnumVerifiers.VERIFIER, "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
