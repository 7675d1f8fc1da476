/*
 * Runs one of three upgrade-dialog actions chosen by variant against a PurchaseHost. Variant 0
 * saves the purchase origin and the offer to shared preferences and then launches a billing
 * coroutine; variant 1 opens a store listing page, showing a toast if no app can open it; any
 * other variant records the dismissal and closes the host.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.torvino.VidTrim.R;

public final class PurchaseDialogAction implements CancelCheck {
    /**
     * 0 is purchase, 1 is the store listing, and any other value is dismissal.
     */
    public final byte variant;
    public final PurchaseHost host;

    public PurchaseDialogAction(PurchaseHost activity, byte variant) {
        this.variant = variant;
        this.host = activity;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        PurchaseHost host = this.host;
        switch (variant) {
            case 0:
                // Runs before anything is stored or launched.
                host.beforePurchase();
                PurchaseStoreCompanion companion = PurchaseStore.Companion;
                PurchaseStore with = PurchaseStoreCompanion.from(host.requireContext());
                PurchaseOrigin origin = host.getPurchaseOrigin();
                SharedPreferences.Editor edit = with.prefs.edit();
                // The cast fails unless the origin's action is a ThanksKind; its enum name is what
                // gets stored.
                ThanksKind thanksKind = (ThanksKind) origin.action;
                // commit writes synchronously, so the origin is saved before the billing flow
                // starts.
                edit.putString("purchase_origin_action", thanksKind.name()).putString("purchase_origin_value", (String) origin.value).putString("purchase_origin_label", (String) origin.label).commit();
                ProBilling proBilling = ProBilling.INSTANCE;
                BaseActivity baseActivity = host.requireActivity();
                String offer = host.getOffer();
                Context applicationContext = baseActivity.getApplicationContext();
                applicationContext.getClass();
                // Mode 0 is private mode; the offer is kept in a separate preferences file from
                // the origin.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("pro_purchase_reports", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.getClass();
                edit2.putString("offer", offer);
                // apply writes in the background, unlike the commit above.
                edit2.apply();
                // Launched in the activity's lifecycle scope, so the purchase coroutine is tied to
                // that activity.
                ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(baseActivity), null, null, new BillingPurchaseCoroutine(applicationContext, baseActivity, null), 3);
                return Unit.INSTANCE;
            case 1:
                ProBilling proBilling2 = ProBilling.INSTANCE;
                Context context = host.requireContext();
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.clipcutpro&referrer=utm_source%3DClipCut%26utm_medium%3DupgradeDialog")));
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(context, R.string.pro_listing_unavailable, 1).show();
                }
                return Unit.INSTANCE;
            default:
                // The flag is set before the host closes, so it is already true once close runs.
                ProState.upgradeDismissed = true;
                host.close();
                return Unit.INSTANCE;
        }
    }
}
