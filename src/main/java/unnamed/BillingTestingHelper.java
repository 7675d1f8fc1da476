/*
 * Reads from the app's manifest meta-data whether billing overrides testing is enabled; the three
 * volatile fields are not read or written by the code here.
 */
package unnamed;

import android.content.Context;

public final class BillingTestingHelper {
    public final Context context;
    public volatile boolean overrideTesting;
    public volatile DeviceFormat cachedConfig;
    public volatile PlayClientConfig connectionState;

    public BillingTestingHelper(Context context) {
        this.context = context;
    }

    public final boolean isBillingOverridesTestingEnabled() {
        // Flag 128 is PackageManager.GET_META_DATA; if the app has no meta-data Bundle the call
        // throws NullPointerException, which lands in the catch like any lookup failure and yields
        // false after a warning.
        try {
            Context context = this.context;
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            BillingLogger.logWarning("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }
}
