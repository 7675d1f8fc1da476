/*
 * Process-wide dispatcher that sends each task to one shared TaskScheduler, created at class load
 * from SchedulerConfig's core size, maximum size, keep-alive time and name. dispatch and
 * dispatchYield differ only in the flag value they pass to dispatchWithDefaults, 6 or 2.
 * getExecutor exposes that same scheduler, and close always throws.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultDispatcher2 extends ExecutorDispatcher {
    public static final DefaultDispatcher2 INSTANCE;
    public TaskScheduler backend;

    static {
        int i = SchedulerConfig.CORE_POOL_SIZE;
        int i2 = SchedulerConfig.MAX_POOL_SIZE;
        long j = SchedulerConfig.IDLE_KEEP_ALIVE_NS;
        String str = SchedulerConfig.SCHEDULER_NAME;
        DefaultDispatcher2 defaultDispatcher2 = new DefaultDispatcher2();
        // The backend is assigned before INSTANCE is published, so INSTANCE never exposes a null
        // backend.
        defaultDispatcher2.backend = new TaskScheduler(i, i2, str, j);
        INSTANCE = defaultDispatcher2;
    }

    @Override
    public final void dispatch(Dispatcher context, Runnable runnable) {
        TaskScheduler.dispatchWithDefaults(this.backend, runnable, 6);
    }

    @Override
    public final void dispatchYield(Dispatcher context, Runnable runnable) {
        TaskScheduler.dispatchWithDefaults(this.backend, runnable, 2);
    }

    @Override
    public final CoroutineDispatcherHolder limitedParallelism(int parallelism) {
        GlUtil.checkParallelism(parallelism);
        // A limit at or above the core pool size cannot narrow anything, so the dispatcher itself
        // is returned; smaller limits get the base class's limited view.
        if (parallelism >= SchedulerConfig.CORE_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final Executor getExecutor() {
        return this.backend;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
