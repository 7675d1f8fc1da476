/*
 * Holds standalone suspend helpers. One runs a block exclusively: it cancels the job it
 * supersedes, then takes a mutex. One chains data through the migration entries that apply to it.
 * One launches a Play Billing purchase by connecting, querying product details and starting the
 * flow once the activity is started. One re-reads the animator duration scale on each change
 * signal. The helpers share no state, and in the purchase path runtime failures are logged and
 * shown while cancellation is rethrown.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withStarted
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

class ProBillingTask {
    // Runs block under the runner's lock; a newer caller cancels the job of the one it replaces.
    suspend fun <R> runExclusive(runner: ExclusiveRunner, scope: CoroutineScope, block: suspend () -> R): R {
        // The caller's Job is captured so a later caller can cancel it; the !! requires the scope
        // to carry a Job.
        val entry = ExclusiveEntry(scope.coroutineContext[Job]!!)
        val current = runner.current
        // Compare-and-set loop that retries until this entry replaces whatever was current, so
        // concurrent callers each claim the slot before any of them waits on the mutex.
        while (true) {
            val previous = current.get()
            if (previous != null) {
                val priority = ExclusivePriority.Default
                if (priority < priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            if (current.compareAndSet(previous, entry)) {
                if (previous != null) {
                    // The replaced caller may still hold the mutex, so cancelling it lets its
                    // finally blocks unlock and this caller proceed past lock.
                    previous.job.cancel(AbortException("Mutation interrupted", 2))
                }
                break
            }
        }
        // The slot is claimed before locking, so it names the newest caller even while an older
        // one still runs the block.
        runner.mutex.lock()
        try {
            try {
                return block()
            } finally {
                // Clears the slot only if it still holds this entry, so a newer caller that
                // already took over is left in place.
                current.compareAndSet(entry, null)
            }
        } finally {
            runner.mutex.unlock()
        }
    }

    private fun logFailure(context: Context, e: Throwable) {
        Log.w("ProBilling", "Play Billing call failed", e)
        ProBilling.showPurchaseFailed(context)
    }

    // Passes the data through every entry that asks for it, recording a cleanup for each one applied.
    suspend fun <T> collectPreferences(
        entries: List<CollectEntry<T>>,
        cleanups: ArrayList<suspend () -> Unit>,
        data: T
    ): T {
        // Each applying entry sees the previous one's output; with entries A and B both applying,
        // B migrates A's result and cleanups gains two items in list order.
        var current = data
        for (entry in entries) {
            if (entry.shouldApply(current)) {
                // The cleanup is added before migrate runs, so it stays in the list even if
                // migrate throws.
                cleanups.add(CollectCleanup(entry, null, 0))
                current = entry.migrate(PreferencesView(entry.sharedPreferences.value, entry.keys), current)
            }
        }
        return current
    }

    suspend fun launchProPurchase(context: Context, activity: FragmentActivity) {
        try {
            val client = ProBilling.getBillingClient(context)
            // The connection runs on the background dispatcher; a false result skips the query and
            // reaches the failure path.
            val connected = withContext(AppDispatchers.background, ConnectTask(client, null, 5))
            val details = if (connected) {
                val query = ProBilling.productDetailsQuery()
                val deferred = Deferreds.create()
                val listener = DetailsListener()
                listener.deferred = deferred
                // The listener completes the deferred, so await suspends until the query callback
                // arrives; only the first product in the list is used.
                client.queryDetails(query, listener)
                val result = deferred.await() as DetailsResult
                result.detailsList?.firstOrNull()
            } else {
                null
            }
            // Covers both a failed connection and an empty or null details list.
            if (details == null) {
                ProBilling.showPurchaseFailed(context)
                return
            }
            val builder = ProductParamsBuilder(5, false)
            builder.product = details
            // An offer token is set only when an offer with a non-null token exists; otherwise no
            // token is set on the builder.
            if (details.offer() != null) {
                val token = details.offer()!!.token
                if (token != null) {
                    builder.offerToken = token
                }
            }
            if (builder.product == null) {
                throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            }
            val productParams = ProductParams(builder)
            val flowBuilder = FlowParamsBuilder(5, false)
            val updateBuilder = UpdateParamsBuilder(2)
            updateBuilder.enabled = true
            flowBuilder.updateParams = updateBuilder
            val list = listOf(productParams)
            flowBuilder.productParamsList = ArrayList(list)
            val flowParams = flowBuilder.build()
            // The purchase screen is only launched once the activity is at least started.
            activity.lifecycle.withStarted {
                client.launchFlow(activity, flowParams)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            logFailure(context, e)
        }
    }

    // Emits the current animator duration scale every time the channel signals a settings change.
    suspend fun observeAnimatorScale(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        changes: Channel<*>,
        context: Context,
        flow: suspend (Float) -> Unit
    ) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            // The signal's value is ignored; each one triggers a fresh read that defaults to 1f
            // when the setting is absent.
            for (change in changes) {
                flow(
                    Settings.Global.getFloat(
                        context.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE,
                        1f
                    )
                )
            }
        } finally {
            // Runs whether the loop ends through channel close, cancellation or an exception
            // thrown by flow.
            resolver.unregisterContentObserver(observer)
        }
    }
}
