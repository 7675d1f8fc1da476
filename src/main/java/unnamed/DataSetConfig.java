/*
 * Message with two int fields; its default instance is registered with LiteMessage when the class
 * loads and is returned by dynamicMethod.
 */
package unnamed;

public final class DataSetConfig
extends LiteMessage {
    private static final DataSetConfig DEFAULT_INSTANCE = new DataSetConfig();
    private int flagsValue;
    private int modeValue;

    static {
        LiteMessage.registerDefault(DataSetConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int n) {
        // n is shifted down by one: n=6 gives the default instance, 5 a ConfigBuilder over it, 4 a
        // fresh instance, 3 schema info built on the default, and 1 the byte 1; n=2 or any other
        // value throws a NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ConfigBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new DataSetConfig();
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", ValueVerifier.INSTANCE};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0: 
        }
        return (byte)1;
    }
}
