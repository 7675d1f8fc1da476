/*
 * Shows an undo snackbar for the latest edit and acts on its result. The message is picked from
 * the passed strings by the state's type and fields. If the action is tapped while the undo entry
 * still matches, it either steps the clip list back and applies a rebuilt state, or applies the
 * undo entry directly. If the snackbar closes without the action, a matching undo entry is
 * cleared.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

suspend fun updateStatusContinuation(
    context: ClipItem?,
    contextReference: String,
    item: String,
    processor: String,
    record: String,
    status: String,
    trackList: String,
    delta: String,
    duration: String,
    stateHolder: String,
    event: String,
    previousStates: String,
    fallbackText: String,
    values: SnackbarHostState,
    progress: String,
    itemCount: EditorViewModel) {
    // A null state returns at once, so no snackbar is shown.
    val stateSnapshot = context ?: return
    val text = when (stateSnapshot) {
        is EmptyState -> if (stateSnapshot.entries.isEmpty()) contextReference else item
        is LoadingState -> processor
        is ErrorState -> record
        is MoveRecord -> when (stateSnapshot.kind.ordinal) {
            0 -> status
            // One target picks trackList; any other count picks delta.
            1 -> if (stateSnapshot.targets.size == 1) trackList else delta
            2 -> duration
            else -> { Errors.noWhenBranchMatched(); return }
        }

        is Placement2 -> if (stateSnapshot.isPlaced) stateHolder else event
        is ItemGroup -> if (stateSnapshot.isGrouped) previousStates else fallbackText
        else -> { Errors.noWhenBranchMatched(); return }
    }

    // Suspends until the snackbar is dismissed or its action is tapped; progress is passed as the
    // action label.
    val result = values.showSnackbar(
        text,
        progress, duration = SnackbarDuration.Long
    )

    val editState = itemCount.editState
    if (result === SnackbarResult.ActionPerformed) {
        val undoEntry = editState.value.undo
        // The id check stops an undo whose entry was replaced by a newer edit while the snackbar
        // was showing.
        if (undoEntry != null && undoEntry.id == stateSnapshot.id) {
            itemCount.prepareUndo()
            val clipList = itemCount.clipList
            if (clipList != null) {
                val offset = clipList.current()
                val savedStart = itemCount.pendingReferences[stateSnapshot.id]
                // This path needs the start saved for this id to equal the current clip's start, a
                // position above zero and an idle view model.
                if ((savedStart != null && savedStart == offset.start) && clipList.position > 0 && itemCount.isIdle) {
                    val state = EditorViewModel.applyUndoEntry(
                        editState.value.copy(
                            excludeSoundForReplace = (itemCount.zoomLevel.value as Number).toInt()
                        ),
                        undoEntry
                    )
                    val clip = clipList.position
                    // For example, position 3 becomes 2.
                    if (clip > 0) {
                        clipList.position = clip - 1
                        clipList.entries[clip]
                    }
                    itemCount.applyEditAction(
                        StateMachineCallback(
                            clipList, state, 2
                        ), 1
                    )
                    itemCount.refreshSegments()
                    itemCount.scheduleSave(300L)
                    // Returning here skips the direct undo below.
                    return
                }
            }
            itemCount.applyEditAction(
                StateMachineCallback(
                    itemCount, undoEntry, 1
                ), 3
            )
        }
    } else if (stateSnapshot.id == editState.value.undo?.id) {
        // The entry is cleared only if it still belongs to this state.
        editState.value = editState.value.copy(undo = null)
    }
}
