/*
 * Pointer node that publishes a PendingJob on event kind 4 and a handle to it on kind 5, keeping
 * at most one outstanding. Dispose, stop and detach each publish that handle without suspending.
 * channel must be set before any event arrives.
 */
package unnamed

import kotlinx.coroutines.launch

internal class SuspendingEventRelay : ViewRendererBase(), PointerInputNode, ResettableNode {
    lateinit var channel: StateCollector
    private var pendingJob: PendingJob? = null

    override fun onDispose() {
        cancelPendingJob()
    }

    override fun onStop() {
        cancelPendingJob()
    }

    override fun onDetach() {
        cancelPendingJob()
    }

    suspend fun runStartSuspending() {
        val existing = pendingJob
        // A repeated start while a job is pending publishes nothing.
        if (existing == null) {
            val job = PendingJob()
            channel.publish(job)
            pendingJob = job
        }
    }

    suspend fun runStopSuspending() {
        val job = pendingJob
        if (job != null) {
            channel.publish(PendingJobHandle(job))
            pendingJob = null
        }
    }

    fun cancelPendingJob() {
        val job = pendingJob
        if (job != null) {
            // These lifecycle callbacks cannot suspend, so tryPublish is used, and pendingJob is
            // cleared whatever it returns.
            channel.tryPublish(PendingJobHandle(job))
            pendingJob = null
        }
    }

    override fun onPointerEvent(event: SampleList, pass: MainKey, size: Long) {
        // Other passes are ignored.
        if (pass == MainKey.Main) {
            // Event kind 4 starts a pending job, kind 5 ends it.
            when (event.kind.toInt()) {
                4 -> nodeScope().launch { runStartSuspending() }
                5 -> nodeScope().launch { runStopSuspending() }
            }
        }
    }
}
