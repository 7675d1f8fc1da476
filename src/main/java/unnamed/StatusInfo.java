/*
 * Message with two enum-checked numbers, code and status, each validated by its own verifier in
 * the schema. A default instance is registered at class load.
 */
package unnamed;

public final class StatusInfo extends BaseProtoMessage {

    private static final StatusInfo DEFAULT_INSTANCE = new StatusInfo();

    private int bitField0;
    private int code;
    private int status;

    static {
        BaseProtoMessage.registerDefaultInstance(StatusInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int op) {
        // Requests are numbered from 1: op 3 gives the schema, 4 a new instance, 5 a builder and 6
        // the default. Op 2 and all others throw NullPointerException.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", CodeEnum.VERIFIER, "", ComposeNodeFactories.VERIFIER}
                );
            case 3:
                return new StatusInfo();
            case 4:
                return new StatusInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // unsupported operation
                throw null;
        }
    }

}
