/*
 * Process-wide singleton built lazily under the class lock, with its preference key names and log
 * tag fixed in getInstance.
 */
package unnamed;

import android.content.Context;

public final class PaidV1Lifecycle extends IdLifecycleBase {

    public static PaidV1Lifecycle instance;

    public static final PaidV1Lifecycle getInstance(Context context) {
        PaidV1Lifecycle paidV1Lifecycle;
        // Checking and creating inside one synchronized block yields a single instance. Only the
        // first caller's context reaches the constructor, and later contexts are ignored.
        synchronized (PaidV1Lifecycle.class) {
            paidV1Lifecycle = PaidV1Lifecycle.instance;
            if (paidV1Lifecycle == null) {
                paidV1Lifecycle = new PaidV1Lifecycle(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
                PaidV1Lifecycle.instance = paidV1Lifecycle;
            }
        }
        return paidV1Lifecycle;
    }

    public PaidV1Lifecycle(Context context, String sharedPrefsKey, String sharedPrefsCreationKey, String logTag) {
        super(context, sharedPrefsKey, sharedPrefsCreationKey, logTag);
    }
}
