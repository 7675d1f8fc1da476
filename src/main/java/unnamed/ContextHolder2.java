/*
 * Keeps a coroutine context that is built lazily from a base dispatcher and can be cancelled by
 * lifecycle events. getContext adds to the base a ChildJob whose parent is the Job read from the
 * base under Arrangement.variant7, then EmptyContext, then either an InterceptedContext wrapping
 * the base's ScopeInterceptor or EmptyContext, and caches the result in the volatile field.
 * onCancel and onError call release. release cancels a context that has been built; if none exists
 * yet, it stores a sentinel so the next build yields an already failed job. Every write to the
 * field happens while holding lock, which is this object.
 */
package unnamed;

public final class ContextHolder2 implements CoroutineScope, LifecycleListener {
    /**
     * Sentinel meaning "released before any context was built"; it is compared by identity and is
     * never returned.
     */
    public static final TaggedOperator CLOSED_CONTEXT = new TaggedOperator((byte) 0);
    public volatile Dispatcher context;
    public final Dispatcher baseContext;
    public final ContextHolder2 lock;

    public ContextHolder2(Dispatcher baseContext) {
        this.baseContext = baseContext;
        this.lock = this;
    }

    // Cancels the created context, or marks the holder closed if none exists yet
    public final void release() {
        ContextHolder2 monitor = this.lock;
        synchronized (monitor) {
            if (this.context == null) {
                this.context = CLOSED_CONTEXT;
            } else {
                Dispatcher current = this.context;
                JobCancellation.cancel(current, new ScopeCancellation());
            }

        }
    }

    @Override
    public final void onCancel() {
        release();
    }

    @Override
    public final void onError() {
        release();
    }

    @Override
    public final void onComplete() {
    }

    // Builds the context lazily; a closed holder gets an already cancelled job
    @Override
    public final Dispatcher getContext() {
        // A volatile read with no lock, so a context that is already built is returned without
        // synchronizing.
        Object localRef = this.context;
        if (localRef == null || localRef == CLOSED_CONTEXT) {
            ScopeInterceptor outerScope = (ScopeInterceptor) this.baseContext.get(ScopeInterceptor.KEY);
            Object coroutineScopeHolder;
            if (outerScope != null) {
                coroutineScopeHolder = new InterceptedContext(outerScope, this);
            } else {
                coroutineScopeHolder = EmptyContext.INSTANCE;
            }

            ContextHolder2 monitor = this.lock;
            synchronized (monitor) {
                // Read again under the lock, because another thread may have built the context or
                // released the holder since the first read.
                localRef = this.context;
                if (localRef == null) {
                    Dispatcher base = this.baseContext;
                    Job parentJob = (Job) base.get(Arrangement.variant7);
                    localRef = base.plus(new ChildJob(parentJob)).plus(EmptyContext.INSTANCE).plus((Dispatcher) coroutineScopeHolder);
                } else if (localRef == CLOSED_CONTEXT) {
                    Dispatcher base = this.baseContext;
                    Job parentJob = (Job) base.get(Arrangement.variant7);
                    JobHandle job = new ChildJob(parentJob);
                    // The job is failed with ScopeCancellation before it is published, so a
                    // context built after release already holds a failed job.
                    job.completeExceptionally(new ScopeCancellation());
                    localRef = base.plus(job).plus(EmptyContext.INSTANCE).plus((Dispatcher) coroutineScopeHolder);
                }

                // Replaces the sentinel as well, so after a release-then-build the holder caches a
                // real context and a later release cancels it.
                this.context = (Dispatcher) localRef;
            }
        }

        return (Dispatcher) localRef;
    }
}
