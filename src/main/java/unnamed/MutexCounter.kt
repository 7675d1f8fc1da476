/*
 * Guards suspending blocks with one lock and keeps an atomic counter. observe tries the lock
 * without waiting, and collect waits for it. dispatch increments the count and awaitFrame reads
 * it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class MutexCounter(s: String) : PointerDispatcher {

    val mutex = SuspendLock()

    val counter = Path2(0x4.toByte())

    val countFlow = FlowAction(SourceFlow(2, null, 0x3.toByte()), 0x3.toByte())

    // Runs the block with whether the lock was taken; releases it only in that case.
    override suspend fun observe(block: BinaryFunction): Any? {
        val isLocked = mutex.tryLock()

        try {
            return block.combine(isLocked)
        } finally {
            if (isLocked)
                mutex.unlock(null)
        }
    }

    /**
     * Suspends until the lock is free, and the finally releases it even when the block throws.
     */
    override suspend fun collect(block: ValueMapper): Any? {
        mutex.lock()

        try {
            return block.transform()
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun awaitFrame(): Any? {
        // Relies on counter.value holding an AtomicInteger, since any other value makes this cast
        // throw.
        return (counter.value as AtomicInteger).get()
    }

    override fun dispatch(scope: Scope2): Any? {
        // Returns the count after incrementing, so a stored 3 yields 4.
        return (counter.value as AtomicInteger).incrementAndGet()
    }

    override fun getScope(): ProjectFlow {
        return countFlow
    }

}
