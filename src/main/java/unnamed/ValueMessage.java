/*
 * Message with a single int value and one shared default instance, registered with DelegateHost
 * when the class loads. New builders come from that default instance, and dynamicMethod answers
 * the framework's requests by method index.
 */
package unnamed;

public final class ValueMessage extends DelegateHost {
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order,
        // so the registered instance is never null.
        DelegateHost.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }
    private int value_;

    public static ValueBuilder newBuilder() {
        return (ValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getValue() {
        return value_;
    }

    public final void setValue(int value) {
        value_ = value;
    }

    // 2: message info, 3: new instance, 4: new builder
    @Override
    public final Object dynamicMethod(int method, DelegateHost arg) {
        int index = StringTemplate.toMethodIndex(method);
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    // Any other index yields null.
                    return null;
                }
                return new ValueBuilder(ValueMessage.DEFAULT_INSTANCE);
            }
            return new ValueMessage();
        }
        Object[] objects = {""};
        ValueMessage defaultInstance = ValueMessage.DEFAULT_INSTANCE;
        return new MessageLayout(defaultInstance, "", objects);
    }
}
