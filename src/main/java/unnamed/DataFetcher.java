/*
 * Runs storage writes and queries as tasks on background executors and returns their futures,
 * registering each future with an EventTracker under a numeric code. Writes are StoreOperation
 * tasks and queries are StoreQuery tasks, each run on the executor of the backend it targets.
 * fetchBoth waits for two writes together and fetchSingle for one, then both pass the request on
 * to a FetchContinuation on the inline executor. getStore is the one task that runs on the
 * fetcher's own executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class DataFetcher implements SessionStoreProvider {
    public final StorageBackend primaryStore;
    public final StorageBackend secondaryStore;
    public final StoreSupplier taskSource;
    public final EventTracker requestQueue;
    public final ExecutorService executor;

    public DataFetcher(StorageBackend primaryStore, StorageBackend secondaryStore,
                       StoreSupplier taskSource, ExecutorService executorService, EventTracker requestQueue) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.taskSource = taskSource;
        this.requestQueue = requestQueue;
        this.executor = executorService;
    }

    @Override
    public final AsyncResult fetchBoth(final FetchRequest request, byte[] primaryData, byte[] secondaryData) {
        // The primary backend for this write comes from taskSource on each call, not from the
        // primaryStore field, so it may differ from the backend that startPrimary queries.
        StorageBackend primary = (StorageBackend) taskSource.get();
        Store primaryTask = TaggedLogger.submitCallable(new StoreOperation(primary, primaryData, (byte) 13), primary.executor);
        requestQueue.trackFuture(20307, primaryTask);
        StorageBackend secondary = secondaryStore;
        Store secondaryTask = TaggedLogger.submitCallable(new StoreOperation(secondary, secondaryData, (byte) 13), secondary.executor);
        // The secondary write is tracked under the same code as the write in fetchSingle.
        requestQueue.trackFuture(20305, secondaryTask);
        AsyncResult[] futures = new AsyncResult[] {primaryTask, secondaryTask};
        // The continuation runs only after the combined future of both writes settles; it gets
        // kind 1 here and kind 0 in fetchSingle, so the same class serves both paths.
        return TaggedLogger.transformAsync(ChainedFuture.from(new CombinedFuture(FutureList.of(futures), true)), new FetchContinuation(this, request, (byte) 1), InlineExecutor.INSTANCE);
    }

    @Override
    public final AsyncResult fetchSingle(final FetchRequest request, byte[] data) {
        StorageBackend secondary = this.secondaryStore;
        Store task = TaggedLogger.submitCallable(new StoreOperation(secondary, data, (byte) 13), secondary.executor);
        this.requestQueue.trackFuture(20305, task);
        return TaggedLogger.transformAsync(ChainedFuture.from(task), new FetchContinuation(this, request, (byte) 0), InlineExecutor.INSTANCE);
    }

    @Override
    public final ReadyFuture isEnabled() {
        // Returns an already completed future holding TRUE; no backend is consulted.
        return TaggedLogger.wrap(Boolean.TRUE);
    }

    @Override
    public final Store startPrimary() {
        StorageBackend primary = this.primaryStore;
        Store task = TaggedLogger.submitCallable(new StoreQuery(primary, (byte) 5), primary.executor);
        this.requestQueue.trackFuture(20302, task);
        return task;
    }

    @Override
    public final AsyncResult getSession() {
        StorageBackend secondary = this.secondaryStore;
        Store task = TaggedLogger.submitCallable(new StoreQuery(secondary, (byte) 5), secondary.executor);
        this.requestQueue.trackFuture(20304, task);
        return task;
    }

    @Override
    public final Store getStore() {
        // Unlike the other methods, this task runs on the fetcher's own executor rather than on a
        // backend's.
        Store task = TaggedLogger.submitCallable(BackgroundTasks.DEFAULT_TASK, this.executor);
        this.requestQueue.trackFuture(20312, task);
        return task;
    }
}
