/*
 * type selects both behaviours. A type of 0 submits a ContextSupplier tagged 10 and reports
 * priority 5, while any other value submits one tagged 20 and reports priority 21; the supplier
 * receives this provider itself.
 */
package unnamed;

public final class TaskProvider implements SignalSource {
    public final byte type;
    public final TaskExecutor executor;
    public final AdLoaderParams config;

    public TaskProvider(TaskExecutor executor, AdLoaderParams config, byte type) {
        this.type = type;
        this.executor = executor;
        this.config = config;
    }

    @Override
    public final LoadTask createTask() {
        switch (this.type) {
            case 0:
                return this.executor.submit(new ContextSupplier(this, (byte)10));
            default:
                return this.executor.submit(new ContextSupplier(this, (byte)20));
        }
    }

    @Override
    public final int getPriority() {
        switch (this.type) {
            case 0:
                return 5;
            default:
                return 21;
        }
    }
}
