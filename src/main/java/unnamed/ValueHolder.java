/*
 * Holds a value together with a key and a queue, set up either from a lifecycle or from a looper.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;

public final class ValueHolder {
    public final Object queue;
    public volatile Object value;
    public volatile Object key;

    public ValueHolder(LifecycleSource lifecycle) {
        PendingMarker marker = new PendingMarker();
        SwitchLambda initial = new SwitchLambda((byte) 13);
        key = marker;
        queue = new ArrayList<>();
        value = initial;
        // The observer is registered after every field is set, so it is given a fully initialized
        // holder.
        lifecycle.addObserver(new HolderObserver(this));
    }

    public ValueHolder(Looper looper, Object value, String tag) {
        queue = new ThreadExecutor(looper);
        this.value = value;
        // An empty tag is rejected before the key is built.
        MiscUtils.checkNotEmpty(tag);
        key = new HolderKey(tag, value);
    }
}
