/*
 * Message type with two int fields numbered 1 and 2 plus an int bit field. A shared default
 * instance is created and registered with DelegateHost when the class loads.
 */
package unnamed;

public final class ProtoMessage7 extends DelegateHost {
    public static final int FIRST_FIELD_NUMBER = 1;
    public static final int SECOND_FIELD_NUMBER = 2;
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    private int bitField;
    private int firstValue;
    private int secondValue;

    static {
        ProtoMessage7 proto = new ProtoMessage7();
        DEFAULT_INSTANCE = proto;
        DelegateHost.registerDefault(ProtoMessage7.class, proto);
    }

    @Override
    public final Object dispatchMethod(int methodCode, DelegateHost messageInfo) {
        Object result = null;
        // The method code is reduced to a kind. Kind 2 gives a MessageLayout over the default
        // instance, kind 3 a new empty message and kind 4 a builder seeded with the default. Any
        // other kind returns null.
        switch (StringTemplate.methodKind(methodCode)) {
            case 2:
                ProtoMessage7 proto = DEFAULT_INSTANCE;
                Object obj = "";
                result = new MessageLayout(proto, "", new Object[]{obj, obj, obj});
                break;
            case 3:
                result = new ProtoMessage7();
                break;
            case 4:
                result = new DefaultInstanceBuilder(DEFAULT_INSTANCE);
                break;
            default:
                break;
        }
        return result;
    }
}
