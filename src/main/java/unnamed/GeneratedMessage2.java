/*
 * Message type with one shared default instance, which it registers with LiteMessage when the
 * class loads. dynamicMethod answers numbered requests for its layout, a new instance, a lazy
 * holder, the default or a parser.
 */
package unnamed;

public final class GeneratedMessage2 extends LiteMessage {
    private static final GeneratedMessage2 DEFAULT_INSTANCE = new GeneratedMessage2();
    private int bitField0_;
    private int resolvedFormat_ = 1;
    private FieldList unknownFields = EmptyFieldList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(GeneratedMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one, so i=4 reaches case 3 and returns a fresh instance. Codes
        // 1 and 2, and any code past 7, return null.
        switch (i - 1) {
            case 2: {
                Object[] objects = {"", "", ColorPrimaries.SYNTAX_PROTO3, "", ConfigMessage3.class};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new GeneratedMessage2();
            case 4:
                return new LazyInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessage.parserFor(GeneratedMessage2.class);
            default:
                return null;
        }
    }
}
