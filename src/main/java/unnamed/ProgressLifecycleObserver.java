/*
 * Links an observer of ObservableData to a ProgressActivity's lifecycle. The observer is active
 * only while the activity's lifecycle state ranks at least STARTED, and it is removed from the
 * data once the activity is DESTROYED. unregister detaches it from the activity's lifecycle
 * registry.
 */
package unnamed;

import com.torvino.VidTrim.ProgressActivity;

public final class ProgressLifecycleObserver extends ObserverEntry implements hx2 {

    public final ObservableData owner;
    public final ProgressActivity activity;

    public ProgressLifecycleObserver(ObservableData rememberedValue, ProgressActivity updatedRememberValue, DataObserver newValue) {
        super(rememberedValue, newValue);
        this.owner = rememberedValue;
        this.activity = updatedRememberValue;
    }

    @Override
    public final void unregister() {
        this.activity.lifecycleRegistry.removeObserver(this);
    }

    @Override
    public final void e(kx2 source, LifecycleEvent event) {
        ActivityState currentState = this.activity.lifecycleRegistry.state;
        if (currentState == ActivityState.DESTROYED) {
            // After DESTROYED, the observer leaves owner and no active state is set.
            this.owner.removeObserver(observer);
            return;
        }
        ActivityState previousState = null;
        // Repeats until the state read after setActive matches the one read before it, so a state
        // change made during setActive is also applied.
        while (previousState != currentState) {
            setActive(this.isAtLeastStarted());
            previousState = currentState;
            currentState = this.activity.lifecycleRegistry.state;
        }
    }

    @Override
    public final boolean matchesActivity(ProgressActivity activity) {
        return this.activity == activity;
    }

    @Override
    public final boolean isAtLeastStarted() {
        // Compares by ActivityState's ordering, so STARTED and any state ranked after it count as
        // started.
        return this.activity.lifecycleRegistry.state.compareTo(ActivityState.STARTED) >= 0;
    }
}
