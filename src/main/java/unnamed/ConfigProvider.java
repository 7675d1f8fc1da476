package unnamed;

/**
 * Reports whether a callback was supplied, wrapped in an already-completed task, and returns a
 * fixed version number.
 */
public final class ConfigProvider implements SignalSource {
    public final boolean hasContext;

    public ConfigProvider(Provider3 callback) {
        hasContext = callback != null;
    }

    @Override
    public final LoadTask createConfig() {
        return TaskFactory.completed(new SignalResult((byte) 3, hasContext));
    }

    @Override
    public final int getVersion() {
        return 36;
    }
}
