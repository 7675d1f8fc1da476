/*
 * The suspending overload syncs purchases for the context. The other one passes RescheduleReceiver
 * and the enabled flag to jc4.a.
 */
package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver

suspend fun RescheduleTask(context: Context) {
    ProBilling.syncPurchases(context)
}


fun RescheduleTask(context: Context, enabled: Boolean) {
    jc4.a(context, RescheduleReceiver::class.java, enabled)
}
