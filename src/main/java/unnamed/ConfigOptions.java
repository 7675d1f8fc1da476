/*
 * Message with two optional fields, enabled and limit, each of whose setters records presence by
 * setting its bit in bitField0 (1 and 2). A default instance is registered statically and backs
 * newBuilder and getDefaultInstance. dynamicMethod dispatches on a converted index to return
 * schema info, a new instance or a builder, and null otherwise.
 */
package unnamed;

public final class ConfigOptions extends ContextSource {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    private static final ConfigOptions DEFAULT_INSTANCE = new ConfigOptions();
    private int bitField0;
    private boolean enabled_ = false;
    private int limit_;

    static {
        ContextSource.registerDefaultInstance(ConfigOptions.class, DEFAULT_INSTANCE);
    }

    public static ResultWrapper2 newBuilder() {
        return (ResultWrapper2) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setEnabled(boolean z) {
        this.bitField0 |= 1;
        this.enabled_ = z;
    }

    @Override
    public final Object dynamicMethod(int i, ContextSource contextSource) {
        switch (ComposeHelpers.toIndex(i)) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigOptions();
            case 4:
                return new ResultWrapper2(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final void setLimit(int i) {
        this.bitField0 |= 2;
        this.limit_ = i;
    }
}
