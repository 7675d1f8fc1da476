/*
 * Immutable pair of an interrupted flag and an optional CancellationException. The shared
 * CANCELLED and NOT_CANCELLED instances, both without a cause, are built only when
 * FutureBase.generateCancellationCauses is false; otherwise both static fields stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationState {
    public static CancellationState CANCELLED;
    public static CancellationState NOT_CANCELLED;

    public final boolean interrupted;

    public final CancellationException cause;

    static {
        // Shared instances without a cause are only used when causes are not generated
        if (FutureBase.generateCancellationCauses) {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else {
            NOT_CANCELLED = new CancellationState(false, null);
            CANCELLED = new CancellationState(true, null);
        }
    }

    public CancellationState(boolean z, CancellationException cancellationException) {
        this.interrupted = z;
        this.cause = cancellationException;
    }
}
