/*
 * A message type with no fields whose default instance registers itself in the static block.
 * dynamicMethod uses its argument minus one: 0 returns byte 1, 2 a MessageFactory for the default
 * instance with no schema objects, 3 a new instance, 4 a ProtoWrapper, and 5 the default instance
 * itself.
 */
package unnamed;

public final class DefaultMessage extends BaseProtoMessage {
    private static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();

    static {
        BaseProtoMessage.registerDefault(DefaultMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i2) {
        int i3 = i2 - 1;
        if (i3 == 0) {
            return (byte) 1;
        }
        if (i3 == 2) {
            return new MessageFactory(DEFAULT_INSTANCE, "", null);
        }
        if (i3 == 3) {
            return new DefaultMessage();
        }
        if (i3 == 4) {
            return new ProtoWrapper(DEFAULT_INSTANCE);
        }
        if (i3 == 5) {
            return DEFAULT_INSTANCE;
        }
        // Any other argument throws a NullPointerException.
        throw null;
    }
}
