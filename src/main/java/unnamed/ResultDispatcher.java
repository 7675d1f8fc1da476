/*
 * Runs one of four deferred tasks chosen by kind, reading a target, an int code and a payload
 * fixed at construction. Kind 0 delivers a result to a registry callback by request code, kind 1
 * reports an IntentSender failure through the registry, kind 2 notifies a set of listener holders,
 * and any other kind pushes an options update into the editor view model.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ResultDispatcher implements Runnable {
    // Selects which task run() performs
    public final byte kind;
    public final Object target;
    public final int code;
    public final Object payload;

    public ResultDispatcher(Object obj, int i, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.code = i;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultRegistry registry = (ResultRegistry) this.target;
                Object result = ((ResultHolder) this.payload).value;
                // An unknown request code drops the result.
                String key = (String) registry.requestCodeToKey.get(this.code);
                if (key == null) {
                    return;
                }
                CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                ResultCallback callback = entry != null ? entry.callback : null;
                // With no callback yet, the result is parked in pendingResults and any cached copy
                // for that key is removed.
                if (callback == null) {
                    registry.cachedResults.remove(key);
                    registry.pendingResults.put(key, result);
                    return;
                } else if (registry.launchedKeys.remove(key)) {
                    callback.onResult(result);
                    return;
                } else {
                    return;
                }
            case 1:
                ResultRegistry resultRegistry = (ResultRegistry) this.target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                // The failure goes out as result code 0 with the exception in the intent extras.
                resultRegistry.dispatchResult(this.code, 0, new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            case 2:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) this.target;
                ListenerEvent event = (ListenerEvent) this.payload;
                // CopyOnWriteArraySet iterates over a snapshot, so holders added or removed during
                // notification don't affect this pass.
                Iterator it = copyOnWriteArraySet.iterator();
                while (it.hasNext()) {
                    ListenerHolder holder = (ListenerHolder) it.next();
                    int i = this.code;
                    if (!holder.released) {
                        // A code of -1 notifies without recording a flag.
                        if (i != -1) {
                            holder.flags.add(i);
                        }
                        holder.notified = true;
                        event.invoke(holder.listener);
                    }
                }
                return;
            default:
                EditorViewModel viewModel = (EditorViewModel) this.target;
                Integer num = (Integer) this.payload;
                viewModel.applyUpdate(new OptionsUpdate(this.code, num, (byte) 2), false);
                return;
        }
    }
}
