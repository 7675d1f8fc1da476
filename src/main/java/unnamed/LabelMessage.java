/*
 * Defines a message with a bit field and two string fields, label and description. A shared
 * default instance is registered with ProtoBase when the class loads. dynamicMethod answers
 * numbered requests with schema info, a new instance, a builder or that default instance.
 */
package unnamed;

public final class LabelMessage extends ProtoBase {
    private int bitField_;
    private String label_ = "";
    private String description_ = "";

    private static final LabelMessage DEFAULT_INSTANCE;

    public final String getLabel() {
        return label_;
    }

    static {
        final LabelMessage instance = new LabelMessage();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefaultInstance(LabelMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(final int method) {
        // The request number is reduced by one before matching; for example, method 4 maps to case
        // 3 and returns a fresh LabelMessage. Unmatched numbers return null.
        return switch (method - 1) {
            case 2 -> {
                final Object[] objArr = {"", "", ""};
                yield new RawMessageInfo(LabelMessage.DEFAULT_INSTANCE, "", objArr);
            }
            case 3 -> new LabelMessage();
            case 4 -> new MessageBuilder(LabelMessage.DEFAULT_INSTANCE);
            case 5 -> LabelMessage.DEFAULT_INSTANCE;
            case 6 -> ProtoBase.newDefaultInstance(LabelMessage.class);
            default -> null;
        };
    }
}
