/*
 * Carries out one of the upgrade sheet's actions, picked by actionType, and always returns Unit.
 * Type 0 starts a purchase, type 1 opens the app's store listing, and any other value reports a
 * dismissal to the sheet.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.torvino.VidTrim.R;

public final class UpgradeDialogAction implements TimeSupplier {
    public final ProUpgradeSheet dialog;
    public final byte actionType;
    public UpgradeDialogAction(ProUpgradeSheet dialog, byte actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }
    @Override
    public final Object getNowMillis() {
        Unit unit = Unit.INSTANCE;
        ProUpgradeSheet _this = this.dialog;
        switch (this.actionType) {
            case 0: {
                _this.onPurchaseStarted();
                DefaultAlignment companion = PurchaseStore.companion;
                PurchaseStore store = DefaultAlignment.forContext(_this.getContext());
                AppSetIdStore message = _this.buildThanksMessage();
                // The purchase origin taken from the thanks message is written with commit, which
                // is synchronous, so it is stored before the billing task is launched.
                store.prefs.edit()
                        .putString("purchase_origin_action", ((PurchaseOriginAction) message.action).name())
                        .putString("purchase_origin_value", (String) message.value)
                        .putString("purchase_origin_label", (String) message.label)
                        .commit();
                ProBilling purchaseManager = ProBilling.INSTANCE;
                FragmentActivity activity = _this.requireActivity();
                Context applicationContext = activity.getApplicationContext();
                ProBillingTask action = new ProBillingTask(applicationContext, activity, null);
                // The billing task runs in a scope tied to the activity, and receives both the
                // application context and the activity.
                ClampMath.launch(UriMetadataUtil.getOrInitScope(activity), null, null, action, 3);
                break;
            }
            case 1: {
                ProBilling purchaseManager = ProBilling.INSTANCE;
                Context context = _this.getContext();
                try {
                    // A VIEW intent for the listing; if no installed app can handle it, a long
                    // toast tells the user the listing is unavailable.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.VidTrimPro&referrer=utm_source%3DVidTrim%26utm_medium%3DupgradeDialog"));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.pro_listing_unavailable, 1).show();
                }
                break;
            }
            default:
                _this.onPurchaseDismissed();
        }

        return unit;
    }
}
