/*
 * A message type in protobuf-lite style with one list field. A static initializer builds and
 * registers a single default instance, and dataHandler answers runtime requests for layout, new
 * instances, builders, the default and a parser.
 */
package unnamed;

import java.util.List;

public final class DefaultProtoMessage extends ProtoMessageBase {
    private static final DefaultProtoMessage DEFAULT_INSTANCE;
    private FieldList fieldList;

    // Runtime hook selected by method index.
    @Override
    public final Object dataHandler(int method) {
        // Subtracting one shifts the indices: method 3 gives the layout, 4 a new message, 5 a
        // builder, 6 the shared default and 7 a parser. Methods 1, 2 and any others return null.
        switch (method - 1) {
            case 2:
                Object[] objects = new Object[]{"", ItemType.class};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DefaultProtoMessage();
            case 4:
                return new DefaultProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessageBase.newParser(DefaultProtoMessage.class);
            default:
                return null;
        }
    }

    public final List getItems() {
        // The stored list is returned directly, not a copy.
        return this.fieldList;
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the registered object is the same
        // one returned for method 6.
        DefaultProtoMessage defaultProtoMessage = new DefaultProtoMessage();
        DEFAULT_INSTANCE = defaultProtoMessage;
        ProtoMessageBase.registerDefault(DefaultProtoMessage.class, defaultProtoMessage);
    }

    public DefaultProtoMessage() {
        // New messages start with the shared empty list rather than null.
        FieldList fieldList = EmptyFieldList.EMPTY;
        this.fieldList = fieldList;
    }

    public static DefaultProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
