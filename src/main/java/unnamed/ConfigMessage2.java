/*
 * Holds a message with a header, name, payload, config section, options and a list of string
 * values, and a static initializer registers one shared default instance with LiteMessage. The
 * static setters each store a field and set that field's bit in bitField0. addValue appends to the
 * values list and copies the list first when it is not mutable. dynamicMethod maps an id to a new
 * instance, a builder, the shared default instance or a MessageInfo built around it.
 */
package unnamed;

public final class ConfigMessage2 extends LiteMessage {

    /**
     * Presence bits: 1 header, 2 name, 4 payload, 8 config, 16 options; setting a field twice
     * leaves its bit set.
     */
    private int bitField0;
    private HeaderMessage header;
    private ConfigSection config;
    private PayloadMessage payload;
    private OptionsMessage options;
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private ProtoList values = ProtoArrayList.EMPTY;
    private String name = "";

    static {
        LiteMessage.registerDefault(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage2() {
    }

    public static void addValue(ConfigMessage2 defaultInstance, String value) {
        // Calling getClass on null throws NullPointerException before the list is touched.
        value.getClass();
        ProtoList list = defaultInstance.values;
        // A list that is not mutable is replaced by a copy with double its size as capacity, so a
        // shared list is never changed; for example, three values give a new capacity of 6, and
        // the empty list gives 0.
        if (!((BaseProtoList) list).mutable) {
            list = defaultInstance.values.copyWithCapacity(defaultInstance.values.size() << 1);
            defaultInstance.values = list;
        }
        list.add(value);
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(ConfigMessage2 defaultInstance, String value) {
        defaultInstance.bitField0 |= 2;
        defaultInstance.name = value;
    }

    public static void setOptions(ConfigMessage2 defaultInstance, OptionsMessage value) {
        defaultInstance.options = value;
        defaultInstance.bitField0 |= 16;
    }

    public static void setConfig(ConfigMessage2 defaultInstance, ConfigSection value) {
        value.getClass();
        defaultInstance.config = value;
        defaultInstance.bitField0 |= 8;
    }

    public static void setHeader(ConfigMessage2 defaultInstance, HeaderMessage headers) {
        defaultInstance.header = headers;
        defaultInstance.bitField0 |= 1;
    }

    public static void setPayload(ConfigMessage2 configMessage2, PayloadMessage value) {
        value.getClass();
        configMessage2.payload = value;
        configMessage2.bitField0 |= 4;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Shifts the incoming id down by one, so i = 1 selects case 0; methodId 1 (i = 2), and any
        // value outside 0 and 2 to 5, falls to the default branch.
        int methodId = i - 1;
        switch (methodId) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Throwing null raises a NullPointerException for any unhandled id.
                throw null;
        }
    }
}
