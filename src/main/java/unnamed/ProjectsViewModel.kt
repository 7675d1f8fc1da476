/*
 * Holds the project list screen's state: saved projects, their states and the hidden ids are
 * combined into one list of items. Deletion takes two steps. requestDelete hides the ids and parks
 * the request; it is committed later by confirmDelete, by a newer request or by onCleared.
 * removeProject runs the deletions on the IO dispatcher and then shows the ids again. Failures are
 * logged and reported as string resource ids through a conflated channel. The selection is
 * mirrored into SavedStateHandle so that it can be restored from there.
 */
package unnamed

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torvino.VidTrim.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProjectsViewModel(application: Application, private val savedState: SavedStateHandle) : AndroidViewModel(application) {
    private val repository = ProjectRepository.getInstance(application)

    // Ids hidden from the list while their deletion is pending or running.
    private val selectedIds = MutableStateFlow<Set<Long>>(emptySet())
    /**
     * At most one request waits here. A replaced request is committed, not dropped.
     */
    private val pendingDelete = MutableStateFlow<DeleteRequest?>(null)
    val pendingDeletion: StateFlow<DeleteRequest?> = pendingDelete
    /**
     * CONFLATED keeps only the newest unread event, so trySend never suspends. An unread earlier
     * message is overwritten.
     */
    private val eventChannel = Channel<Int>(Channel.CONFLATED)
    val events: Flow<Int> = eventChannel.receiveAsFlow()
    /**
     * This is null until the first combination. Eagerly starts collecting at construction, and a
     * change in any of the three sources rebuilds the list.
     */
    val projects: StateFlow<List<ProjectListItem>?> =
        combine(repository.projects(), repository.projectStates(), selectedIds) { saved, states, hidden ->
            buildProjectItems(saved, states, hidden)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Restored from the saved LongArray. It is null when nothing was saved.
     */
    private val selectionState = MutableStateFlow(savedState.get<LongArray>("selection")?.toSet())
    val selection: StateFlow<Set<Long>?> = selectionState
    private val exporter = ConsentController(application, savedState, viewModelScope) {}

    /**
     * Writes both the flow and the saved state so the two stay in step. A null clears the saved
     * value as well.
     */
    fun setSelection(v: Set<Long>?) {
        selectionState.value = v
        savedState["selection"] = v?.toLongArray()
    }

    /**
     * The operation text is used only in the log message. Cancellation is rethrown so the
     * coroutine can still be cancelled, and any other exception becomes a save_status_failed
     * event.
     */
    suspend fun runOperation(
        operation: String,
        block: suspend () -> Unit,
    ) {
        try {
            withContext(Dispatchers.IO) { block() }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Log.w("VidTrim.Projects", "Could not $operation", e)
            eventChannel.trySend(R.string.save_status_failed)
        }
    }

    /**
     * Because errors are caught here, one project that fails to delete does not stop a batch loop.
     */
    suspend fun deleteProject(
        projectId: Long,
        delete: suspend () -> Unit,
    ) {
        try {
            withContext(Dispatchers.IO) { delete() }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Log.w("VidTrim.Projects", "Could not delete project $projectId", e)
            eventChannel.trySend(R.string.delete_failed)
        }
    }

    fun deleteProjectFiles(delete: DeleteRequest) {
        // The identity check means only the request still pending is committed. A reference that
        // was already confirmed or replaced is ignored, so nothing is deleted twice.
        if (pendingDelete.value !== delete) return
        pendingDelete.value = null
        // This is launched on repository.scope instead of viewModelScope, which is cancelled once
        // the ViewModel is cleared, and onCleared calls this method.
        repository.scope.launch { removeProject(delete) }
    }

    suspend fun removeProject(delete: DeleteRequest) {
        try {
            when (delete) {
                is SingleDeleteRequest -> deleteProject(delete.projectId) {
                    repository.deleteProject(delete.projectId)
                }
                is BatchDeleteRequest -> for (id in delete.projectIds) {
                    deleteProject(id) { repository.deleteProject(id) }
                }
            }
        } finally {
            // finally shows the ids again even after a failure or cancellation. For example, if
            // {1,2,3} are hidden and the request covers {2,3}, the hidden set becomes {1}.
            selectedIds.update { it - delete.ids() }
        }
    }

    fun requestDelete(delete: DeleteRequest) {
        // The previous pending request is committed before it is replaced, so it runs instead of
        // being lost.
        pendingDelete.value?.let { deleteProjectFiles(it) }
        selectedIds.update { it + delete.ids() }
        pendingDelete.value = delete
    }

    suspend fun confirmDelete() {
        val delete = pendingDelete.value ?: return
        // Clearing the pending request first stops requestDelete or onCleared from committing it a
        // second time.
        pendingDelete.value = null
        removeProject(delete)
    }

    override fun onCleared() {
        pendingDelete.value?.let { deleteProjectFiles(it) }
        exporter.onCleared()
    }
}
