/*
 * Holds a message with a presence bit field, a list of items, a label and a flag. A static block
 * registers one shared default instance with LiteMessage. dynamicMethod then serves that instance,
 * fresh instances, builders and schema info, chosen by a numeric selector.
 */
package unnamed;

public final class FlagMessage extends LiteMessage {

    private static final FlagMessage DEFAULT_INSTANCE;

    static {
        FlagMessage instance = new FlagMessage();
        Class<?> clazzType = FlagMessage.class;
        LiteMessage.registerDefault(clazzType, instance);
        DEFAULT_INSTANCE = instance;
    }

    private int bitField0;
    private ProtoList itemList = ProtoArrayList.EMPTY;
    private String label = "";
    private boolean flag;

    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlag(FlagMessage instance, boolean flag) {
        // Bit value 2 records that the flag was set, even when it is set to false.
        instance.bitField0 |= 2;
        instance.flag = flag;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The selector is shifted down by one: 1 returns the byte 1, 3 the schema info, 4 a new
        // message, 5 a builder on the default instance and 6 the default instance. Any other
        // value, 2 included, reaches throw null, which throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", FlagItem.class, "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FlagMessage();
            case 4:
                return new FlagMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
