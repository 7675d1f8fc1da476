package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/** Block behind the worker's foreground info; there is none to give. */
fun foregroundInfoBlock(worker: CoroutineWorker): suspend CoroutineScope.() -> Unit = {
    throw IllegalStateException("Not implemented")
}

/** Block that runs the worker's own work. */
fun workBlock(worker: CoroutineWorker): suspend CoroutineScope.() -> Any? = {
    worker.doWork()
}
