/*
 * Returns a result chosen by case: most cases echo incoming, 2 waits for the first true snapshot
 * value, 4 and 5 wait on WaitSignal, and others negate incoming.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

// Each value of stateHolder selects a separate lambda body.
suspend fun toggleContinuation(
    stateHolder: Int,
    incoming: Boolean
): Any = when (stateHolder) {
    0 -> incoming
    1 -> incoming
    2 -> snapshotFlow(DefaultValueSupplier(7)).first { it }
    3 -> incoming
    4 -> {
        WaitSignal.await()
        Unit
    }

    5 -> {
        WaitSignal.await()
        Unit
    }

    6 -> incoming

    else -> {
        !incoming
    }
}
