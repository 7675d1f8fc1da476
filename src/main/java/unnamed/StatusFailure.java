/*
 * Carries a Google Play services Status through StatusException, adding nothing.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusFailure extends StatusException {
    public StatusFailure(Status status) {
        super(status);
    }
}
