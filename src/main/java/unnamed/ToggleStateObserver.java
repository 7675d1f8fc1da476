/*
 * Wraps a toggle source in an observable state and registers itself as that state's observer;
 * change notifications are received but ignored.
 */
package unnamed;

public final class ToggleStateObserver extends StateObserver {
    public final ObservableState state;

    public ToggleStateObserver(ToggleSource toggleSource) {
        ObservableState observableState = new ObservableState(new CallbackAdapter(toggleSource, (byte) 7));
        // Registration happens before the field is assigned, so the state already knows this
        // observer once the constructor finishes.
        observableState.addObserver(this);
        this.state = observableState;
    }

    @Override
    public final void onValueChanged(boolean z) {
    }
}
