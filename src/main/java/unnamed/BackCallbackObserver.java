/*
 * Registers the given back callback with the activity's back-invoked dispatcher when the observed
 * lifecycle reports ON_CREATE, and ignores every other event.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;

public final class BackCallbackObserver implements StateChangeObserver {
    public final OnBackCallbackRegistry callback;
    public final ComponentActivity activity;

    public BackCallbackObserver(OnBackCallbackRegistry callback, ComponentActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(StateOwner owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_CREATE) {
            OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
            // Calling getClass() only forces a null check, so a null dispatcher throws here before
            // registration.
            dispatcher.getClass();
            callback.registerWith(dispatcher);
        }
    }
}
