/*
 * Merges each result bundle into one shared Bundle and notifies the registered listeners after
 * every merge; later keys overwrite earlier ones.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class ExtrasAccumulator extends ObservableListeners implements ResultListener {
    public final Bundle extras = new Bundle();

    public ExtrasAccumulator(Set set) {
        super(set);
    }

    @Override
    public final synchronized void onResult(String str, Bundle bundle) {
        this.extras.putAll(bundle);
        notifyListeners(ListenerEvents.EXTRAS_UPDATED);
    }
}
