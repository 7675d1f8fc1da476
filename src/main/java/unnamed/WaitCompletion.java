/*
 * Serves as a completion handler that takes a Throwable cause and runs the stored callback only if
 * the waitable has not completed yet; the cause itself is not used.
 */
package unnamed;

public final class WaitCompletion implements ValueMapper {
    public final byte kind;
    public final SheetController2 waitable;
    public final TimeSupplier completion;

    public WaitCompletion(SheetController2 waitable, TimeSupplier callback, byte kind) {
        this.kind = kind;
        this.waitable = waitable;
        this.completion = callback;
    }

    @Override
    public final Object transform(Object value) {
        // The value must be a Throwable or null; null passes the cast.
        Throwable cause = (Throwable) value;
        Unit unit = Unit.VALUE;
        TimeSupplier callback = this.completion;
        SheetController2 waitable = this.waitable;
        switch (this.kind) {
            case 0:
                // All three kinds run the same check, so the kind has no effect on behavior.
                if (!waitable.isCompleted()) {
                    // The callback's return value is discarded; only its side effect matters.
                    callback.getNowMillis();
                }

                return unit;
            case 1:
                if (!waitable.isCompleted()) {
                    callback.getNowMillis();
                }

                return unit;
            default:
                if (!waitable.isCompleted()) {
                    callback.getNowMillis();
                }

                return unit;
        }
    }
}
