/*
 * Lifecycle observer that runs a suspend block only between two chosen lifecycle events. On the
 * start event it wraps the dispatcher and block in a SuspendTask, launches it in the scope and
 * keeps the returned job in the shared holder. On the cancel event it disposes that job and clears
 * the holder. On ON_DESTROY it resumes the waiting continuation with Unit.
 */
package unnamed;

public final class LifecycleStateObserver implements LifecycleObserver {
    public final LifecycleEvent $startWorkEvent;
    /**
     * Mutable cell shared with the code that created this observer. Its value is the running job,
     * or null when no job runs.
     */
    public final CodecHolder $jobHolder;
    public final CoroutineScope $scope;
    public final LifecycleEvent $cancelWorkEvent;
    public final CancellableContinuation $result;
    public final EventChannel $block;
    public final BinaryFunction $dispatchingBlock;

    public LifecycleStateObserver(final LifecycleEvent $startWorkEvent,
                           final CodecHolder $jobHolder, final CoroutineScope $scope,
                           final LifecycleEvent $cancelWorkEvent,
                           final CancellableContinuation $result,
                           final EventChannel $block,
                           final BinaryFunction $dispatchingBlock) {
        this.$startWorkEvent = $startWorkEvent;
        this.$jobHolder = $jobHolder;
        this.$scope = $scope;
        this.$cancelWorkEvent = $cancelWorkEvent;
        this.$result = $result;
        this.$block = $block;
        this.$dispatchingBlock = $dispatchingBlock;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner owner, final LifecycleEvent event) {
        // Each event is matched by identity against the captured events. The start branch returns
        // at once.
        if (event == this.$startWorkEvent) {
            BinaryFunction blockToReExecuteWhenStateIsAtLeastPassed = this.$dispatchingBlock;
            EventChannel dispatcherForRepeatedDispatch = this.$block;
            SuspendTask job = new SuspendTask(dispatcherForRepeatedDispatch, blockToReExecuteWhenStateIsAtLeastPassed, null, (byte) 5, false);
            this.$jobHolder.value = MathUtils.launch(this.$scope, null, null, job, 3);
            return;
        }
        // There is no return after this branch. If the cancel event is ON_DESTROY itself, the job
        // is disposed and the continuation is resumed in the same call.
        if (event == this.$cancelWorkEvent) {
            Disposable job = (Disposable) this.$jobHolder.value;
            if (job != null) {
                job.dispose(null);
            }
            // Clearing the holder stops a later cancel event from disposing the same job again.
            this.$jobHolder.value = null;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            this.$result.invoke(Unit.INSTANCE);
        }
    }
}
