/*
 * Returns one of three values from the wrapped ExternalEntry through TimeSupplier.getNowMillis,
 * choosing the accessor by a mode byte fixed at construction.
 */
package unnamed;

import com.torvino.VidTrim.ExternalEntry;

public final class ActivityGetter implements TimeSupplier {
    public final byte mode;
    public final ExternalEntry entry;

    public ActivityGetter(ExternalEntry entry, byte mode) {
        this.mode = mode;
        this.entry = entry;
    }

    @Override
    public final Object getNowMillis() {
        byte mode = this.mode;
        ExternalEntry entry = this.entry;
        switch(mode) {
            case 0:
                return entry.i();
            case 1:
                return entry.d();
            // Any mode other than 0 or 1 lands here and calls c(), so no mode value is rejected.
            default:
                return entry.c();
        }
    }
}
