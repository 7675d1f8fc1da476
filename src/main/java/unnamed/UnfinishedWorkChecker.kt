/*
 * Logs a failed check, waits startingDelay × 30 s capped at MAX_DELAY (2 gives 60,000 ms), then
 * always returns true.
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun checkUnfinishedWork(
    it: Throwable,
    startingDelay: Long
): Boolean {
    Logger2.get().log(TAG, "Cannot check for unfinished work", it)

    val delayMillis = (startingDelay * 30_000L).coerceAtMost(MAX_DELAY)

    delay(delayMillis)
    return true
}
