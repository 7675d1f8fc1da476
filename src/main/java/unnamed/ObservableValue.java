/*
 * Base class for a value that subclasses load and watch. setValue caches a value under the lock.
 * When the value differs from the cached one, it posts a DispatchTask to the notifier's executor,
 * carrying a list of the current listeners.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ObservableValue {

    public final FileUtils notifier;

    public final Context appContext;
    public final Object lock = new Object();

    public final LinkedHashSet listeners = new LinkedHashSet();
    public Object cachedValue;

    public ObservableValue(Context context, FileUtils notifier) {
        this.notifier = notifier;
        appContext = context.getApplicationContext();
    }

    public abstract void startListening();

    public abstract void stopListening();

    public abstract Object loadValue();

    public final void setValue(Object value) {
        synchronized (lock) {

            // A value equal to the cached one is dropped, so listeners are told only about
            // changes. While the cached value is null, every call dispatches.
            if (cachedValue == null || !cachedValue.equals(value)) {
                this.cachedValue = value;

                // The listener list is built from the set while the lock is held and handed to the
                // task.
                final List listenersCopy = CollectionsJVM.toList(listeners);

                ((ExecutorAdapter) notifier.executor).execute(new DispatchTask(listenersCopy,
                        this, (byte) 14));
            }
        }


    }


}
