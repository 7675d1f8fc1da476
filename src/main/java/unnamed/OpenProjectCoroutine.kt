/*
 * Restores a saved project into the editor. If no id is set yet, it looks up a stored id for the
 * given project id, then reads the saved step on the IO dispatcher, remaps its source paths and
 * loads it. If no path is set afterward, the editor is marked detached.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenProjectCoroutine(
    private val projectId: String?,
    private val project: EditorViewModel,
    private val appContext: Context,
    private val scope: ProjectRepository,
) {
    suspend fun run() {
        val eventLog = project.eventLog
        projectId?.let { pid ->
            if (project.projectPath == null && project.projectId == 0L) {
                val storedId = withContext(Dispatchers.IO) { scope.findProject(pid) }
                if (storedId != null) {
                    project.projectId = storedId
                    eventLog.log("project", storedId)
                }
            }
        }
        // Skips loading when a path is already set, no id exists, or a reset was forced, so a run
        // that follows a failed open returns here early.
        val id = if (project.projectPath != null || project.projectId == 0L || project.forceReset)
            null
        else
            project.projectId.takeIf { it != 0L }
        id ?: return
        try {
            val snapshot = withContext(Dispatchers.IO) { scope.readStep(id) }
            // A missing step clears the stored id and returns without marking the editor detached.
            if (snapshot == null) {
                project.projectId = 0L
                eventLog.log("project", 0L)
                return
            }
            val (state, refs) = snapshot
            val currentRefs = project.buildSourceMap()
            val mergedRefs = UriMetadataUtil.resolveSourcePaths(appContext, refs, currentRefs)
            mergedRefs.forEach { (pr, path) -> if (path != null && path != pr) project.addReference(path) }
            project.loadProject(state, refs, ClampMath(mergedRefs, 0.toByte()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("VidTrim.Edit", "Couldn't open project $id", e)
        }
        // Nothing could be opened: mark the editor as detached.
        if (project.projectPath == null) {
            project.forceReset = true
            project.cursorFlow.value = project.cursorFlow.value.copy(state = AttachState.DETACHED)
        }
    }
}
