/*
 * Handles a billing update by converting the purchase records, turning the response code and
 * purchase state into a PurchaseResult while updating the ProPurchaseStore flags, and then showing
 * feedback for that result. Any converted list is finally handed to a task launched in
 * ProBilling.purchaseStore.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProPurchaseHandler {

    public final Context context;

    public ProPurchaseHandler(Context context) {
        this.context = context;
    }

    public final void onPurchasesUpdated(ResponseStatus responseStatus, List list) {
        AppScope scope = ProBilling.purchaseStore;
        ArrayList arrayList;
        // A null list stays null, which skips the final launch; the state check uses an empty list
        // instead.
        if (list == null) {
            arrayList = null;
        } else {
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList2.add(ProBilling.toPurchaseInfo((PurchaseRecord) it.next()));
            }
            arrayList = arrayList2;
        }
        Context context = this.context;
        ProPurchaseStore pro = DefaultAlignment.get(context);
        int i = responseStatus.responseCode;
        // Counts every code-0 update, whatever the purchase state.
        if (i == 0) {
            ProBilling.requestCounter++;
        }
        // FAILED is kept when no branch replaces it, including code 0 with state ordinal 0 when
        // setFlag returns false.
        PurchaseResult result = PurchaseResult.FAILED;
        PurchaseResult nothingToShow = PurchaseResult.NOTHING_TO_SHOW;
        // Code 1 gives NOTHING_TO_SHOW, 7 gives ALREADY_OWNED and any other keeps FAILED; each
        // clears the purchase origin.
        if (i != 0) {
            if (i != 1) {
                if (i != 7) {
                    pro.clearPurchaseOrigin();
                } else {
                    pro.clearPurchaseOrigin();
                    result = PurchaseResult.ALREADY_OWNED;
                }
            } else {
                pro.clearPurchaseOrigin();
                result = nothingToShow;
            }
        } else {
            // State ordinal 0 marks the store purchased, 1 marks it pending, and anything else
            // shows nothing.
            int iOrdinal = DefaultAlignment.purchaseState(arrayList == null ? EmptyItemList.INSTANCE : arrayList).ordinal();
            if (iOrdinal != 0) {
                if (iOrdinal == 1) {
                    pro.setPending(true);
                    result = PurchaseResult.PENDING;
                } else {
                    result = nothingToShow;
                }
            } else {
                // Read before setFlag so notifyPurchased fires only when the flag turns from false
                // to true.
                boolean wasPurchased = pro.prefs.getBoolean("purchased", false);
                if (pro.setFlag(true, "purchased")) {
                    pro.setPending(false);
                    if (!wasPurchased) {
                        pro.notifyPurchased();
                    }
                    result = nothingToShow;
                }
            }
        }
        // What the user sees depends on the outcome's position in PurchaseResult.
        int iOrdinal2 = result.ordinal();
        // Ordinal 0 shows thanks, 1 the pending toast, 2 launches PurchaseStoreTask and 3 shows
        // the failure message.
        if (iOrdinal2 != 0) {
            if (iOrdinal2 != 1) {
                if (iOrdinal2 != 2) {
                    if (iOrdinal2 != 3) {
                        Checks.unreachable();
                        return;
                    }
                    ProBilling.showPurchaseFailed(context);
                } else {
                    MathUtils.launch(scope, null, null, new PurchaseStoreTask(context, pro, null), 3);
                }
            } else {
                Toast.makeText(context, R.string.pro_purchase_pending, 1).show();
            }
        } else {
            try {
                ThanksPrompt.show(false);
            } catch (RuntimeException e) {
                Log.w("ProBilling", "Could not show the thanks", e);
            }
        }
        // Runs for any response code whenever the callback supplied a list.
        if (arrayList != null) {
            MathUtils.launch(scope, null, null, new TrimmerTaskCoroutine(context, arrayList, null, (byte) 6), 3);
        }
    }
}
