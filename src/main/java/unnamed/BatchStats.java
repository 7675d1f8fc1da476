/*
 * Protobuf-lite-style message with three int counters. A default instance is registered when the
 * class loads, and dispatch serves the schema, new instances, builders and the default by
 * operation code.
 */
package unnamed;

public final class BatchStats extends ProtoBase {
    private final static BatchStats DEFAULT_INSTANCE;

    private int batchCount;

    private int dispatchCount;

    private int errorCount;

    static {
        DEFAULT_INSTANCE = new BatchStats();
        ProtoBase.setDefaultInstance(BatchStats.class,
                DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i) {
        // Codes are one-based: i=1 returns byte 1, i=3 the schema, i=4 a new message, i=5 a
        // builder and i=6 the default; i=2 and every other value reach throw null, a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new ProtoSchema(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        EnumVerifiers.dispatchVerifier,
                        "",
                        ComposeNodeFactories.errorVerifier});
            case 3:
                return new BatchStats();
            case 4:
                return new BatchStatsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        throw null;
    }

}
