/*
 * Sends a removal request for a ProgressActivity on the IO dispatcher, and removes its uuid from
 * runningWorkIds on every exit. When label is not -1, it first waits until the activity is resumed
 * and stops early if removalDismissed is set.
 */
package unnamed

import androidx.lifecycle.withResumed
import com.torvino.VidTrim.ProgressActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class ProgressCleanupTask(
    val label: Int,
    val activity: ProgressActivity,
    val taskUuid: UUID,
) {
    suspend fun run() {
        val taskId: Int
        val uuid: UUID
        val host: ProgressActivity

        taskId = label
        uuid = taskUuid
        host = activity
        try {
            if (taskId != -1) {
                // Waits until the activity is resumed.
                host.lifecycle.withResumed { }
                if (host.removalDismissed) {
                    // The flag is consumed here, so it cancels only this one run.
                    host.removalDismissed = false
                    host.removalPromptWorkId = null
                    return
                }
            }
            host.removalPromptWorkId = null
            withContext(SharedContextElement.instance + Dispatchers.IO) {
                host.launchRemovalRequest(uuid, taskId)
            }
        } finally {
            ProgressActivity.runningWorkIds.remove(uuid)
        }
    }
}
