/*
 * Message type with one list field, which starts as the shared empty list, and a default instance
 * that is registered with the base class when the class loads.
 */
package unnamed;

public final class ConfigMessage extends bi7 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private FieldList items_ = EmptyFieldList.EMPTY;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        bi7.o(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object s(int i) {
        // The switch uses the request code minus one: 2 builds a vj7 from the default instance and
        // an empty string, 3 a new instance, 4 a LazyInstance wrapping the default, 5 the default
        // itself, 6 bi7.m for this class; any other code gives null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {""};
                ConfigMessage configMessage = DEFAULT_INSTANCE;
                return new vj7(configMessage, "", objArr);
            case 3:
                return new ConfigMessage();
            case 4:
                return new LazyInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return bi7.m(ConfigMessage.class);
            default:
                return null;
        }
    }
}
