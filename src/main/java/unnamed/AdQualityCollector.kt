/*
 * Keeps one quality record per session in a builder guarded by bufferMutex, copies it into a
 * persistent session-keyed map through dataSource.updateData under sendMutex, and hands finished
 * records to the listener. startSession must run before any other method that touches the builder,
 * because adQualityDataBuilder is lateinit and reading it earlier throws. The started flag (under
 * bufferMutex) is claimed by either collect method. flushScheduled (under flagMutex) alternates
 * between runPeriodicCheck and endSessionIfNeeded. Entries left in storage are reported and wiped
 * by processPendingEntries.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.withLock

class AdQualityCollector(
    private val dataSource: DataSource,
    executorHolder: ExecutorHolder,
    private val listener: QualityListener,
    settingsHolder: SettingsHolder
) {
    private val dispatcher = CoroutineScope(ExecutorDispatcher(executor = executorHolder.executor))
    private val stateLock = StateLock()
    private val bufferMutex = SuspendLock()
    private val flagMutex = SuspendLock()
    private val sendMutex = SuspendLock()

    /**
     * Set by startSession and cleared by whichever collect method claims it first, so one session
     * start yields at most one report.
     */
    private var started = false
    /**
     * Set only by runPeriodicCheck and cleared only by endSessionIfNeeded, so each call does work
     * only when it is the other's turn.
     */
    private var flushScheduled = false
    private lateinit var adQualityDataBuilder: QualityDataBuilder

    /**
     * Does nothing while a session is open, so a second sessionId is ignored until a collect
     * method clears started.
     */
    suspend fun startSession(sessionId: String) {
        val now = System.currentTimeMillis()
        bufferMutex.withLock {
            if (!started) {
                started = true
                val builder = QualityData.newBuilder()
                adQualityDataBuilder = builder
                builder.sessionId = sessionId
                builder.sessionStart = now
            }
        }
    }

    suspend fun runPeriodicCheck() {
        // Repeated calls return here until endSessionIfNeeded clears the flag.
        val shouldStart = flagMutex.withLock {
            if (!flushScheduled) {
                flushScheduled = true
                true
            } else {
                false
            }
        }
        if (!shouldStart) return
        val now = System.currentTimeMillis()
        bufferMutex.withLock {
            adQualityDataBuilder.lastCollect = now
        }
        // Runs in a separate lock section from the lastCollect write, so other builder updates can
        // land between the two.
        updateOffsets(now)
        submitBuilder()
    }

    /**
     * Each branch measures up to now from the last recorded time. For example, a last pending time
     * 3000 ms ago gives a continuity below 5000, so retryCount rises by one. Pending times are
     * cleared either way.
     */
    suspend fun endSessionIfNeeded() {
        val shouldStop = flagMutex.withLock {
            if (flushScheduled) {
                flushScheduled = false
                true
            } else {
                false
            }
        }
        if (!shouldStop) return
        val now = System.currentTimeMillis()
        bufferMutex.withLock {
            if (adQualityDataBuilder.pendingCount > 0) {
                val continuity = now - adQualityDataBuilder.pendingTimes.last()
                adQualityDataBuilder.clearPendingTimes()
                if (continuity < 5000L) {
                    adQualityDataBuilder.retryCount += 1
                }
            }
            if (adQualityDataBuilder.requestCount > 0) {
                val latency = now - adQualityDataBuilder.requestTimes.last()
                adQualityDataBuilder.latency += latency
            }
            adQualityDataBuilder.endTime = now
        }
    }

    suspend fun collectAndSend() {
        // Claiming the flag in its own lock section means a concurrent collectAndSendDelayed
        // returns early instead of reporting the same session again.
        val shouldStart = bufferMutex.withLock {
            if (started) {
                started = false
                true
            } else {
                false
            }
        }
        if (!shouldStart) return
        val now = System.currentTimeMillis()
        val data = bufferMutex.withLock {
            // Example: now 10000, startTime 2000, latency 500 gives adjustedStart 7500.
            adQualityDataBuilder.adjustedStart =
                now - adQualityDataBuilder.startTime - adQualityDataBuilder.latency
            adQualityDataBuilder.collectTime = now
            adQualityDataBuilder.build()
        }
        submitBuilder()
        // Only a true result removes the stored entry, so a rejected report stays in storage for
        // processPendingEntries.
        if (listener.report(data)) {
            sendSnapshot(data.sessionId)
        }
    }

    /**
     * Same as collectAndSend except that it stamps sendTime and calls finishCollect before
     * building.
     */
    suspend fun collectAndSendDelayed() {
        val shouldStart = bufferMutex.withLock {
            if (started) {
                started = false
                true
            } else {
                false
            }
        }
        if (!shouldStart) return
        val now = System.currentTimeMillis()
        val data = bufferMutex.withLock {
            adQualityDataBuilder.adjustedStart =
                now - adQualityDataBuilder.startTime - adQualityDataBuilder.latency
            adQualityDataBuilder.sendTime = now
            adQualityDataBuilder.finishCollect()
            adQualityDataBuilder.build()
        }
        submitBuilder()
        if (listener.report(data)) {
            sendSnapshot(data.sessionId)
        }
    }

    suspend fun recordStart() {
        val now = System.currentTimeMillis()
        bufferMutex.withLock {
            adQualityDataBuilder.recordStart = now
        }
    }

    /**
     * Deletes this session's entry from the stored map.
     */
    private suspend fun sendSnapshot(sessionId: String) {
        sendMutex.withLock {
            dataSource.updateData { map ->
                map.toBuilder().removeEntries(sessionId).build()
            }
        }
    }

    private suspend fun updateOffsets(now: Long) {
        bufferMutex.withLock {
            adQualityDataBuilder.adjustedStart =
                now - adQualityDataBuilder.startTime - adQualityDataBuilder.latency
        }
    }

    /**
     * The builder is read and the store written under separate locks, so the two mutexes are never
     * held together.
     */
    private suspend fun submitBuilder() {
        val data = bufferMutex.withLock {
            adQualityDataBuilder.build()
        }
        sendMutex.withLock {
            dataSource.updateData { map ->
                map.toBuilder().putEntries(data.sessionId, data).build()
            }
        }
    }

    private suspend fun flush() {
        sendMutex.withLock {
            dataSource.updateData { map ->
                map.toBuilder().clearEntries().build()
            }
        }
    }

    // Reports entries left in storage, resetting those that look interrupted, then clears the storage.
    suspend fun processPendingEntries() {
        val snapshot = sendMutex.withLock {
            // Takes only the first emitted value; null when the flow ends without emitting.
            dataSource.data.firstOrNull()
        }
        if (snapshot == null || snapshot.entriesCount == 0) return
        snapshot.entriesMap.forEach { (_, data) ->
            val builder = data.toBuilder()
            val firstRequest = data.requestTimes?.firstOrNull()
            // && binds tighter than ||. An entry is stale if it has unfinished requests and no
            // finish mark, or if more than 5000 ms passed from its first request to lastUpdate.
            // For example, a first request at 1000 and lastUpdate at 7000 gives 6000, so the entry
            // is reset.
            val isStale = data.requestCount > data.completedCount &&
                !data.isFinished ||
                (firstRequest != null && data.lastUpdate - firstRequest > 5000L)
            if (isStale) {
                builder.reset()
            }
            val finalData = builder.build()
            listener.report(finalData)
        }
        // Clears every entry whatever the listener returned.
        flush()
    }
}
