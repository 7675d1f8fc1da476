/*
 * Runs as a coroutine body that connects the Play Billing client off the main thread and queries
 * the Pro product's details. If no details come back, it reports a failure and ends the purchase
 * flow. Otherwise it builds flow params and launches the billing UI once the activity is started.
 * Runtime errors are logged and also end the flow, while cancellation is passed through.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.withStarted
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Connects to Play Billing, looks up the Pro product and launches its purchase flow
 * once [activityContext] is at least started.
 */
fun billingPurchaseCoroutine(
    appContext: Context,
    activityContext: BaseActivity,
): suspend CoroutineScope.() -> Unit = {
    try {
        val client = ProBilling.getBillingClient(appContext)
        // The connection wait runs on Dispatchers.IO, and a false result skips the product query
        // entirely.
        val connected = withContext(Dispatchers.IO) { client.awaitConnection() }

        val details = if (connected) {
            client.queryProductDetails(ProBilling.productDetailsParams()).productDetailsList?.firstOrNull()
        } else {
            null
        }

        if (details == null) {
            // The reason code separates a failed connection from an empty or missing product list.
            ProBilling.reportPurchaseResult(appContext, "failed", if (connected) "no_product" else "not_connected")
            ProBilling.finishPurchaseFlow(appContext)
        } else {
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()
            activityContext.lifecycle.withStarted {
                client.launchBillingFlow(activityContext, flowParams)
            }
        }
    } catch (e: CancellationException) {
        // This catch comes first because CancellationException is a RuntimeException, and the next
        // catch would otherwise swallow cancellation.
        throw e
    } catch (e: RuntimeException) {
        Log.w("ProBilling", "Play Billing call failed", e)
        ProBilling.finishPurchaseFlow(appContext)
    }
}
