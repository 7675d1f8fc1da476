/*
 * Message type with a single list field, which starts as EmptyFieldList.EMPTY. dynamicMethod maps
 * a method id through EnumIterables.ordinalOf and returns field info for ordinal 2, a new instance
 * for 3 and a builder for 4. The field info and the builder both refer to the shared default
 * instance created and registered in the static block.
 */
package unnamed;

/**
 * A GeneratedMessageBase subtype holding a single list field.
 */
public final class DefaultProtoMessage2 extends GeneratedMessageBase
{

    private static final DefaultProtoMessage2 defaultInstance;

    public DefaultProtoMessage2()
    {
        items = EmptyFieldList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageBase other)
    {
        switch (EnumIterables.ordinalOf(methodId))
        {
            case 2:
                Object[] fieldData = new Object[]{"", SubMessage.class};
                // The field data pairs an empty string with SubMessage.class, and is wrapped with
                // the default instance.
                return new RawMessageInfo(defaultInstance, "", fieldData);
            case 3:
                return new DefaultProtoMessage2();
            case 4:
                return new MessageBuilder(defaultInstance);
            default:
                // Ids that map to any other ordinal yield null.
                return null;
        }
    }

    private FieldList items;

    // Creates the default instance and registers it with the base class.
    static
    {
        defaultInstance = new DefaultProtoMessage2();
        // Registration happens once, at class initialization, right after the default instance is
        // built.
        GeneratedMessageBase.registerDefault(DefaultProtoMessage2.class, defaultInstance);
    }
}
