/*
 * Message type with two strings and four booleans, and one shared default instance registered when
 * the class loads. dynamicMethod dispatches on a method code and returns an initialisation byte,
 * schema info, a fresh instance, a builder seeded with the default, or the default itself.
 */
package unnamed;

public final class GeneratedProtoMessage extends BaseProtoMessage {
    public GeneratedProtoMessage() {
        // Strings start empty rather than null.
        name_ = "";

        description_ = "";
    }

    private int bitField;
    private String name_;
    private String description_;
    private boolean flagA_;
    private boolean flagB_;
    private boolean flagC_;
    private boolean flagD_;
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;

    static {
        GeneratedProtoMessage defaultInstance = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registered once, during class initialisation, with the same object that DEFAULT_INSTANCE
        // holds.
        BaseProtoMessage.registerDefaultInstance(GeneratedProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted by one: method 1 gives case 0 and returns 1. Method 2 and any code
        // outside 1 and 3 to 6 reach throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new GeneratedProtoMessage();
            }
            case 4: {
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }
}
