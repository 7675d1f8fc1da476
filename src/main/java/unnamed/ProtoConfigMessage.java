/*
 * A generated-style message with four int constants, a bit field, two nested message fields, a
 * count and a repeated field. v dispatches on the operation that ar0.C derives from method: 2
 * returns an ir9 built from the default instance and a field table, 3 a fresh message, 4 a bb7
 * over the default instance, and anything else null.
 */
package unnamed;

public final class ProtoConfigMessage extends gq9 {
    public static final int ENUM_VALUE_1 = 1;
    public static final int ENUM_VALUE_2 = 2;
    public static final int ENUM_VALUE_3 = 3;
    public static final int ENUM_VALUE_4 = 4;
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private ub7 config;
    private int count;
    private la7 settings;
    private nq9 items = hr9.E;

    @Override
    public final Object v(int method, gq9 arg) {
        int operation = ar0.C(method);
        switch (operation) {
            case 2 -> {
                Object[] fields =
                    new Object[] {
                            "",
                            "",
                            "",
                            ka7.class,
                            "",
                            z27.y,
                            "",
                    };
                return new ir9(DEFAULT_INSTANCE, "", fields);
            }
            case 3 -> {
                return new ProtoConfigMessage();
            }
            case 4 -> {
                return new bb7(DEFAULT_INSTANCE);
            }
            default -> {
                return null;
            }
        }
    }

    static {
        // Created and registered with gq9.t at class load, before v can hand out anything built
        // from it.
        ProtoConfigMessage newDefaultInstance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = newDefaultInstance;
        gq9.t(ProtoConfigMessage.class, newDefaultInstance);
    }
}
