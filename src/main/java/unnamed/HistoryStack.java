/*
 * JobBase subclass that also serves as a ValueSupplier, passing its dispatcher and active flag
 * straight up.
 */
package unnamed;

public final class HistoryStack extends JobBase implements ValueSupplier {

    public HistoryStack(Dispatcher context, boolean active) {
        super(context, active);
    }
}
