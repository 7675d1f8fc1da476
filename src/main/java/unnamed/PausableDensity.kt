/*
 * Wraps a DensityConverter with a lock-based handshake: awaitPaused takes the lock and clears both
 * flags, and awaitCancelled waits until pause or cancel releases the lock. It then reports whether
 * that release came from a cancel.
 */
package unnamed

class PausableDensity(
    val delegate: DensityConverter
) : DensityConverter by delegate {
    val lock = BillingLock()
    var paused = false
    var cancelled = false

    fun pause() {
        paused = true
        if (lock.isLocked()) {
            lock.unlock(null)
        }
    }

    fun cancel() {
        cancelled = true
        if (lock.isLocked()) {
            lock.unlock(null)
        }
    }

    suspend fun awaitPaused() {
        lock.lock()
        paused = false
        cancelled = false
    }

    suspend fun awaitCancelled(): Boolean {
        if (!cancelled && !paused) {
            // Block until we can get the lock.
            lock.lock()
            lock.unlock(null)
        }
        return cancelled
    }
}
