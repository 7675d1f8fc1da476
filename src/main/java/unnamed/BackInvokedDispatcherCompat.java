/*
 * Passes an OnBackInvokedDispatcher and a priority straight to DispatcherCompatBase, adding no
 * behaviour.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedDispatcherCompat extends DispatcherCompatBase {
    public BackInvokedDispatcherCompat(OnBackInvokedDispatcher dispatcher, int priority) {
        super(dispatcher, priority);
    }
}
