/*
 * Opens the editor's content in one of two ways. The first way reopens a stored project, after
 * importing one from the uri when nothing is open yet. It copies the project's clip files,
 * registers any renamed file names and hands the project to the view model. If no timeline
 * results, the editor is marked detached. The second way, used only when an import value is given
 * and nothing is open, deflates the imported text into a single clip. It then builds a one-clip
 * timeline and resets the document, focus and playback to the start.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectLoader(
    private val value: ProjectImport?,
    private val viewModel: EditorViewModel,
    private val context: Context,
    private val uri: String?,
    private val repository: ProjectRepository
) {

    suspend operator fun invoke() {
        val savedState = viewModel.savedState
        // The second way runs only when value is non-null, no timeline exists and projectId is 0.
        if (value == null || viewModel.timeline != null || viewModel.projectId != 0L) {
            // Inside this branch, these conditions hold only when value is null, so a uri import
            // happens only when there is no import value.
            if (uri != null && viewModel.timeline == null && viewModel.projectId == 0L) {
                val importedId = withContext(Dispatchers.IO) { repository.importProject(uri) }
                if (importedId != null) {
                    viewModel.projectId = importedId
                    savedState.set("project", importedId)
                }
            }
            // A live timeline, a zero id or the detached flag each give 0, which ends the call.
            // Once a load fails and detached is set, later calls therefore skip loading.
            val projectId = (if (viewModel.timeline != null || viewModel.projectId == 0L || viewModel.detached) 0L else viewModel.projectId)
                .takeIf { it != 0L } ?: return
            try {
                val loaded = withContext(Dispatchers.IO) { repository.loadProject(projectId) }
                // A project that no longer loads is forgotten in both the view model and
                // savedState.
                if (loaded == null) {
                    viewModel.projectId = 0L
                    savedState.set("project", 0L)
                    return
                }
                val (project, clips) = loaded
                val names = importClipFiles(context, clips, viewModel.fileNames())
                // Only entries whose name changed during import are registered as new files.
                for ((key, renamed) in names) {
                    if (renamed != null && renamed != key) {
                        viewModel.addFile(renamed)
                    }
                }
                viewModel.openProject(project, clips, NameLookup(names, 1))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("VidTrim.Edit", "Couldn't open project $projectId", e)
            }
            // This is reached after a failed or empty open as well as a successful one, so the
            // timeline check decides.
            if (viewModel.timeline == null) {
                viewModel.detached = true
                viewModel.uiState.value = viewModel.uiState.value.copy(linkState = LinkState.DETACHED)
            }
            return
        }

        // the clip text is stored deflated
        val stream = ByteArrayOutputStream()
        // use() closes the deflater stream, which writes the remaining compressed bytes. Only
        // after that does stream.toByteArray() hold the complete data.
        val deflater = Deflater(9)
        try {
            DeflaterOutputStream(stream, deflater).use {
                it.write(value.content.toByteArray(Charsets.UTF_8))
            }
        } finally {
            deflater.end()
        }
        val names = importClipFiles(
            context,
            listOf(ProjectClip(0L, 0L, "", stream.toByteArray(), value.duration)),
            viewModel.fileNames()
        )
        for ((key, renamed) in names) {
            if (renamed != null && renamed != key) {
                viewModel.addFile(renamed)
            }
        }
        // Index 0 here, where the stored-project path uses 1.
        val nameLookup = NameLookup(names, 0)
        val document = viewModel.document
        val title = value.title
        if (viewModel.timeline == null) {
            val parsed = parseDocument(value.content, DocumentClipResolver(nameLookup, viewModel, 29))
            val source = value.source
            // Source, title and beganWithClips are set on the view model and mirrored into
            // savedState.
            viewModel.projectSource = source
            viewModel.projectTitle = title
            savedState.set("projectSource", source)
            savedState.set("projectTitle", title)
            viewModel.beganWithClips = true
            savedState.set("beganWithClips", true)
            val timeline = ClipTimeline(listOf(TimelineClip(0L, parsed, "", value.duration)))
            viewModel.timeline = timeline
            // The new timeline's clips replace the document's, with no clip selected, index 0 and
            // no pending edit.
            val state = withClips(document.value, timeline.current().clips)
                .copy(selectedClip = null, selectedIndex = 0, pendingEdit = null)
            // The same state is passed as both arguments to withHistory.
            document.value = viewModel.withHistory(state, state)
            viewModel.focus.value = document.value.focusedIndex
            viewModel.refresh()
            viewModel.dispatch(EditorAction(15))
            // The view is refreshed, the action dispatched, and playback restarts at position 0.
            viewModel.seekTo(0L)
        }
    }
}
