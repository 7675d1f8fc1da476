/*
 * Stores, once, the moment Pro status is first seen for a user with no recorded purchase time,
 * under proSince in the pro_review preferences; DEFAULT_VALUE is a separate UNKNOWN constant.
 */
package unnamed;

import android.content.Context;

public abstract class ProReviewHelper {

    public static final ProState DEFAULT_VALUE = ProState.UNKNOWN;

    /**
     * Records the time when Pro status was first detected.
     * Only records if: we currently have Pro, we didn't have Pro before, and this is the first time we're detecting it.
     */
    public static void recordProSince(Context context, long currentProTime) {
        var purchaseStore = PurchaseStore.Companion.forContext(context);

        // Must have Pro now
        if (!purchaseStore.isPurchased())
            return;

        // Must NOT have had Pro before (purchased_at <= 0 means never had Pro)
        if (purchaseStore.prefs.getLong("purchased_at", 0L) > 0L)
            return;

        // Store the time only once
        var prefs = context.getSharedPreferences("pro_review", Context.MODE_PRIVATE);
        var proSince = prefs.getLong("proSince", 0L);
        // Zero means unset, so the first qualifying call wins: calls at 5000 and then 9000 leave
        // 5000 stored, and apply() writes asynchronously.
        if (proSince == 0L) {
            prefs.edit().putLong("proSince", currentProTime).apply();
        }
    }
}
