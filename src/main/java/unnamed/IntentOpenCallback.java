/*
 * One-shot callback for an intent-open attempt: the first zza result may report a click, then
 * records whether the open succeeded under the event's id in params and dispatches params as an
 * openIntentAsync event through the listener.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzaa;

import java.util.HashMap;
import java.util.Map;

public final class IntentOpenCallback implements zzaa {

    public final boolean openInNewTab;

    public final zza listener;

    public final HashMap params;

    public final Map eventParams;

    public boolean handled;

    public IntentOpenCallback(OpenIntentHandler handler, boolean openInNewTab, zza listener, HashMap params, Map eventParams) {
        this.openInNewTab = openInNewTab;
        this.listener = listener;
        this.params = params;
        this.eventParams = eventParams;
        this.handled = false;
    }

    @Override
    public final void zza(boolean opened) {
        // handled is set before dispatch, so repeated results are dropped and only the first is
        // sent.
        if(this.handled) return;

        zza listener = this.listener;
        // A click counts only when the open succeeded and openInNewTab is set.
        if(opened && this.openInNewTab) {
            ((ClickReporter) listener).reportClick();
        }

        this.handled = true;
        String eventId = (String) this.eventParams.get("event_id");
        Boolean val = opened;

        HashMap params = this.params;
        params.put(eventId, val);
        ((EventDispatcher) this.listener).dispatch("openIntentAsync", params);
    }

    @Override
    public final void zzb(int code) {
    }
}
