/*
 * Singleton that walks the tracked sessions in ListHolder.INSTANCE. One pass reports whether any
 * live view has window focus; the other sends a foregrounded or backgrounded state to each
 * session's web view bridge.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

public final class FocusStateMonitor extends ForegroundObserver {
    public static final FocusStateMonitor INSTANCE = new FocusStateMonitor();

    @Override
    public final boolean isAnyViewFocused() {
        // A session whose view reference yields null is skipped, and the first focused view ends
        // the scan.
        Iterator it = Collections.unmodifiableCollection(ListHolder.INSTANCE.entries).iterator();
        while (it.hasNext()) {
            View view = (View) ((TrackedSession) it.next()).viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setForegroundState(boolean enabled) {
        Iterator it = Collections.unmodifiableCollection(ListHolder.INSTANCE.items).iterator();
        while (it.hasNext()) {
            StatePublisher omid = ((TrackedSession) it.next()).publisher;
            // Sessions whose web view is gone get no bridge call.
            if (omid.webViewRef.get() != null) {
                CompositionLocals.KIND_17.callOmidBridge(omid.getWebView(), "setState", enabled ? "foregrounded" : "backgrounded", omid.sessionId);
            }
        }
    }
}
