/*
 * A coroutine scope tied to a view that hands its context s() to the wrapped scope. collectUpdates
 * builds a processor that shares pendingJob and passes it to mc9.F, and its Nothing return type
 * means it never returns normally.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewCoroutineScope(
    val view: View,
    val binder: cb6,
    val scope: my0
) : my0 {

    val pendingJob = AtomicReference<Any?>(null)

    suspend fun collectUpdates(granularity: ij4): Nothing {
        val sessionFactory = k(granularity, this, 4)
        val sessionBlock = l(this, null, 2)
        val processor = aq1(sessionFactory, pendingJob, sessionBlock, null)
        mc9.F(processor)
    }

    override fun s(): dy0 = scope.s()
}
