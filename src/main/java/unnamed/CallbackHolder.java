/*
 * Wraps one optional Function1 callback, compared by reference.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public static final CallbackHolder DEFAULT = new CallbackHolder(63, null);
    public final Function1 callback;

    public CallbackHolder(int mask, Function1 callback) {
        // Bit 1 of mask drops the callback, so DEFAULT, built with 63, always holds null.
        if ((mask & 1) != 0) {
            callback = null;
        }
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CallbackHolder && this.callback == ((CallbackHolder) obj).callback);
    }

    @Override
    public final int hashCode() {
        Function1 callback = this.callback;
        // Derived only from callback, so holders that are equal by reference hash alike.
        return (callback != null ? callback.hashCode() : 0) * 28629151;
    }
}
