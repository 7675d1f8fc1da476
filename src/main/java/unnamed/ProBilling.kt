/*
 * Wraps one cached billing client for the pro upgrade. It checks the connection before each query,
 * looks up a purchased product token, and syncs owned purchases into PurchaseStore. syncPurchases
 * turns raw purchase JSON into PurchaseRecord values through toPurchase, updates the stored
 * purchased and pending flags, and then acknowledges any pro purchases not yet acknowledged.
 * connectionGeneration is shared state that lets only the latest sync write to the store. Purchase
 * outcomes go to analytics together with an offer origin kept in shared preferences.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.core.content.edit
import com.torvino.VidTrim.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

object ProBilling {

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failed child does not
     * cancel the others. An extra context element is added on top.
     */
    val scope = MainScope() + ScopeContextElement(Alignments.DEFAULT, 1.toByte())

    val lock = BillingLock()

    val playClientFactory = PlayClientFactory(
        2,
        this,
        ProBilling::class.java,
        "playClient",
        "playClient(Landroid/content/Context;Lcom/android/billingclient/api/PurchasesUpdatedListener;)Lcom/android/billingclient/api/BillingClient;",
        0,
        7.toByte(),
    )

    /**
     * Mutable, so the ownership check can be replaced. getProStatus casts its result to Boolean,
     * so any replacement must return one.
     */
    var ownsProCheck: ValueCallback<Context, Boolean> = ProOwnershipDefault(23.toByte())

    /**
     * Incremented by each syncPurchases call that gets a connection. A sync whose captured value
     * no longer matches skips the store update.
     */
    var connectionGeneration = 0

    var billingClient: f40? = null

    /**
     * The first call builds and caches the client. Later calls return that same instance whatever
     * context they pass.
     */
    fun getBillingClient(context: Context): f40 {
        return billingClient ?: run {
            val config = PlayClientConfig(context)
            val client = playClientFactory.invoke(context, config) as f40
            billingClient = client
            client
        }
    }

    fun toPurchase(json: jx4): PurchaseRecord {
        // Prefers the productIds array, then a single productId, and otherwise uses an empty list.
        // Array entries are read with optString.
        val products = if (json.c.has("productIds")) {
            val array = json.c.optJSONArray("productIds")
            array
                ?.let { items ->
                    (0 until items.length()).map { index -> items.optString(index) }
                }.orEmpty()
        } else if (json.c.has("productId")) {
            listOf(json.c.optString("productId"))
        } else {
            emptyList()
        }

        // A purchaseState of 4 maps to state 2. Every other value maps to state 1, including a
        // missing field, which defaults to 1. acknowledgePurchases later accepts only state 1.
        val state = if (json.c.optInt("purchaseState", 1) != 4) {
            1
        } else {
            2
        }
        // The token comes from token, then purchaseToken, then the empty string. acknowledged
        // counts as true when absent, so such records are never sent for acknowledgement.
        val token = json.c.optString("token", json.c.optString("purchaseToken"))
        val acknowledged = json.c.optBoolean("acknowledged", true)

        return PurchaseRecord(
            products,
            state,
            token,
            acknowledged,
        )
    }

    fun reportPurchaseResult(context: Context, result: String, cause: String) {
        val prefs = context.getSharedPreferences("pro_purchase_reports", Context.MODE_PRIVATE)
        // The origin comes from the saved offer, or is unknown when none was saved.
        val source = prefs.getString("offer", null) ?: "unknown"
        Analytics2.log(
            context,
            "vidtrim_pro_purchase",
            Pair2("origin", source),
            Pair2("result", result),
            Pair2("cause", cause),
        )
        // A pending result keeps the saved offer, so a later final report still carries its
        // origin. Any other result clears it.
        if (result != "pending") {
            prefs.edit {
                remove("offer")
            }
        }
    }

    fun showPurchaseFailed(context: Context) {
        Toast.makeText(context, R.string.pro_purchase_failed, Toast.LENGTH_LONG).show()
    }

    fun getProStatus(context: Context): PurchaseStatus {
        val purchaseStore = PurchaseStore.get(context)
        val ownsPro = ownsProCheck.invoke(context) as Boolean

        // A purchase recorded in PurchaseStore takes precedence over the ownership check, though
        // ownsProCheck is still invoked first.
        return when {
            purchaseStore.isPurchased() -> PurchaseStatus.NONE
            ownsPro -> PurchaseStatus.ALREADY_OWNS_PRO
            else -> PurchaseStatus.NORMAL
        }
    }

    suspend fun fetchPurchasedToken(context: Context): String? {
        return try {
            val client = getBillingClient(context)
            // The connection check runs inside withContext on h54.E. When it reports false, no
            // query is made and null is returned.
            val connected = withContext(h54.E, ConnectionCheck(client, null, 9.toByte())) as Boolean
            if (!connected) {
                return null
            }
            val params = buildQueryParams()
            // The listener holds the deferred, so the callback-based query can be awaited here.
            // Only the first detail entry is read.
            val deferred = CompletableDeferred<lr4>()
            val listener = yz7(4.toByte(), false)
            listener.E = deferred
            client.d(params, listener)
            val result = deferred.await()
            val details = result.b
            if (details != null) {
                (details.firstOrNull() as kr4?)?.a()?.a
            } else {
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            Log.w("ProBilling", "Play Billing call failed", e)
            null
        }
    }

    fun buildQueryParams(): gr9 {
        val product = px4()
        val builder = ic9()
        // The list always holds exactly one product and every entry adds the same type, so the
        // empty and mixed-type checks cannot fail here.
        val productList = listOf(product)
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        productList.forEach { _ ->
            productTypes.add("inapp")
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        builder.D = oh8.m(productList)
        if (builder.D == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        return gr9(builder)
    }

    suspend fun syncPurchases(context: Context) {
        val client = getBillingClient(context)
        val connected = withContext(h54.E, ConnectionCheck(client, null, 9.toByte())) as Boolean
        if (!connected) {
            return
        }
        // Each sync captures a new generation number before its query. If a later sync starts
        // before this result arrives, the counter moves on and this result is not written to the
        // store.
        connectionGeneration += 1
        val generation = connectionGeneration
        val deferred = CompletableDeferred<kx4>()
        val listener = ic9()
        listener.D = deferred
        // When this call returns null, the client's failure value is passed to the listener
        // directly instead.
        if (f40.g(dz7(client, false, listener, 3.toByte()), 30000L, nj2(client, listener, 11.toByte()), client.h(), client.f()) == null) {
            val failure = client.k()
            client.s(25, 9, failure)
            listener.x(failure, tm8.H)
        }
        val result = deferred.await()
        // Collected into an ArrayList because acknowledgePurchases takes one.
        val purchases = result.b.mapTo(ArrayList()) { toPurchase(it) }
        // Only the most recent query may update the stored purchase state.
        if (generation == connectionGeneration) {
            val purchaseStore = PurchaseStore.get(context)
            // Only response 0 has its purchases interpreted. Any other code gives FAILED, which
            // leaves the stored flags untouched.
            val purchaseState = if (result.a.a == 0) {
                PurchaseStore.fromList(purchases)
            } else {
                PurchaseState.FAILED
            }
            if (purchaseState != PurchaseState.FAILED) {
                // The pending flag is written on every successful sync. The purchased flag is
                // written only when it differs from the stored value, and recordPurchaseOutcome
                // runs only when that write succeeds and sets it to true.
                purchaseStore.setPurchasePending(purchaseState == PurchaseState.PENDING)
                val purchased = purchaseState == PurchaseState.PURCHASED
                if (purchaseStore.prefs.getBoolean("purchased", false) != purchased) {
                    if (purchaseStore.setFlagsWithRollback(purchased, "purchased")) {
                        if (purchased) {
                            purchaseStore.recordPurchaseOutcome()
                        }
                    }
                }
            }
            // The thanks call runs for every current-generation sync, even a failed one. A
            // RuntimeException from it is logged and does not stop the acknowledgement step.
            try {
                SheetHelpers.showThanksDialog(false)
            } catch (e: RuntimeException) {
                Log.w("ProBilling", "Could not show the thanks", e)
            }
        }
        // Acknowledgement runs even when this sync was superseded.
        acknowledgePurchases(client, purchases)
    }

    suspend fun acknowledgePurchases(
        client: f40,
        purchases: ArrayList<PurchaseRecord>,
    ) {
        val unacknowledged = mutableListOf<String>()
        purchases
            .filter {
                // Only the pro product id in state 1 that is not yet acknowledged is selected. Its
                // tokens are copied out before any call is made.
                it.productIds.contains("vidtrim_pro") &&
                    it.state == 1 &&
                    !it.acknowledged
            }
            .also { filtered ->
                filtered.indices.forEach { index ->
                    unacknowledged.add(filtered[index].token)
                }
            }
        for (token in unacknowledged) {
            requireNotNull(token) { "Purchase token must be set" }
            val params = k6a()
            params.E = token
            // Each token is acknowledged in turn on PurchaseStore.billingContext. A nonzero
            // response is logged, and the loop moves on without retrying.
            val response = (PurchaseStore.runOn(
                PurchaseStore.billingContext,
                AcknowledgeCall(client, params, null, 5.toByte()),
            ) as Number).toInt()
            if (response != 0) {
                Log.w("ProBilling", "Acknowledging failed with response $response")
            }
        }
    }
}
