/*
 * Holds a source and a continuation: clear drops both, and onError resumes the continuation with
 * the failure unless it has been cleared.
 */
package unnamed;

public final class ResettableSubscriber extends SubscriberBase {
    public ValueMapper source;
    public CancellableContinuation subscriber;

    @Override
    public final void clear() {
        this.source = null;
        this.subscriber = null;
    }

    @Override
    public final void onError(Throwable e) {
        CancellableContinuation subscriber = this.subscriber;
        if (subscriber != null) {
            subscriber.resumeWith(ResultKt.failure(e));
        }
    }
}
