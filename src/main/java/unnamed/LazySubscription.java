/*
 * Defers subscribing to an ObservableSource until subscribe is first called, then keeps the
 * created Subject as the subscription so that later calls do nothing.
 */
package unnamed;

public final class LazySubscription {

    public final ObservableSource source;
    public LoadTask subscription;

    public LazySubscription(ObservableSource observableSource) {
        this.source = observableSource;
    }

    /**
     * Creates the subscription once and attaches both listeners to the source.
     */
    public final void subscribe() {
        if (subscription == null) {
            Subject subject = new Subject();
            // The subject is stored before the listeners are attached, so a nested subscribe call
            // made during attachment finds it already set.
            subscription = subject;
            source.get().addListeners(new ObserverAdapter(subject, (byte) 2), new ErrorAdapter(subject));
        }
    }
}
