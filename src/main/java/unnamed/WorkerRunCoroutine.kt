/*
 * Runs a worker and turns its outcome into a reschedule flag. Variant 0 returns runWork's result
 * directly. Other variants run variant 0 in the worker.client context and map a stop, a
 * cancellation or any other throwable to a result object.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class WorkerRunCoroutine(private val worker: WorkerWrapper, private val variant: Byte)
{
    suspend fun run(): Any?
    {
        return when(variant)
        {
            0.toByte() -> worker.runWork()
            else -> {
                val mR: WorkResult = try {
                    withContext(worker.client) { WorkerRunCoroutine(worker, 0).run() } as WorkResult
                }
                catch (ex: WorkStoppedException) {
                    StoppedResult(ex.reason)
                }
                catch (e: CancellationException) {
                    CancelledResult()
                }
                catch (exception: Throwable) {
                    Logger2.get().error(WorkerTags.TAG, "Unexpected error in WorkerWrapper", exception)
                    FailedResult(false)
                }
                // The captured call run through worker.db receives this holder, and its value
                // after execute is what gets returned.
                val needsReschedule = BooleanRef()
                worker.db.execute(CallRunnable(CapturedCall(mR, needsReschedule, worker, 15), 25))
                needsReschedule.value
            }
        }
    }
}
