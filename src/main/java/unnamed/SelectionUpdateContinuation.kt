/*
 * Chooses a message label from the action's type and fields and shows it through the tracker. If
 * the user performs the message's action on the selected item, the editor state is remapped, and
 * the history is stepped back when keys match. If not, the renderer position reference is cleared.
 */
package unnamed

private suspend fun applySelectionUpdate(
    action: TimelineItem?,
    emptyLabel: String,
    filledLabel: String,
    textLabel: String,
    fileLabel: String,
    stepLabelA: String,
    stepLabelB: String,
    stepLabelC: String,
    stepLabelD: String,
    toggleOnLabel: String,
    toggleOffLabel: String,
    checkOnLabel: String,
    checkOffLabel: String,
    tracker: ResourceSource,
    source: String,
    viewModel: EditorViewModel,
) {
    // With no action, no message is shown.
    if (action == null) return
    val undoLabel = when (action) {
        is InsertClipAction -> if (action.items.isEmpty()) emptyLabel else filledLabel
        is AddSegmentAction -> textLabel
        is ItemUpdate -> fileLabel
        is ChangeTrackAction -> when (action.kind.ordinal) {
            0 -> stepLabelA
            1 -> if (action.tracks.size == 1) stepLabelB else stepLabelC
            2 -> stepLabelD
            else -> throw NoWhenBranchMatchedException()
        }
        is CaretState ->
            if (action.enabled) toggleOnLabel else toggleOffLabel
        is SetEffectsAction ->
            if (action.enabled) checkOnLabel else checkOffLabel
    }

    // Show the message for the action and react to the user's choice.
    if (tracker.show(undoLabel, source, duration = MessageDuration.Long) ==
        ActionResult.ActionPerformed) {

        val selectedId = action.id
        val currentState = viewModel.editorState.value
        val selected = currentState.selection
        // Both branches act only while the selection still refers to the action's item.
        if (selected != null && selected.id == selectedId) {
            val history = viewModel.activeSource
            if (history != null) {
                val sourceKey = viewModel.clipLookup[selectedId]
                val currentKey = history.current().key
                // Stepping back needs the looked-up key to equal the current history entry's key,
                // a position above zero, and canApply to allow it.
                if (sourceKey != null && sourceKey == currentKey &&
                    history.position > 0 &&
                    viewModel.canApply()
                ) {
                    // The remapped state is built before the history position changes, using the
                    // view model's current activeIndex.
                    val mappedState = EditorViewModel.remapIds(
                        viewModel.editorState.value.copy(
                            activeIndex = (viewModel.activeIndex.value as Number).toInt(),
                        ),
                        selected,
                    )
                    val position = history.position
                    if (position > 0) {
                        // The position moves back by one, for example from 3 to 2.
                        history.position = position - 1
                        history.entries[position]
                    }
                    viewModel.applyTransform({ mappedState }, false)
                    viewModel.refreshExportSnapshot()
                    // After stepping back, the function refreshes, schedules an autosave for 300L,
                    // and returns so the fallback below is skipped.
                    viewModel.scheduleAutoSave(300L)
                    return
                }
            }
            // Fallback remap without touching history; the state is read inside the lambda when it
            // runs.
            viewModel.applyTransform(
                { EditorViewModel.remapIds(viewModel.editorState.value, selected) },
                false,
            )
        }
    } else {
        val selectedId = action.id
        val currentState = viewModel.editorState.value
        val selected = currentState.selection
        if (selected != null && selected.id == selectedId) {
            // Only rendererPositionRef is cleared; the rest of the state is kept.
            viewModel.editorState.value =
                viewModel.editorState.value.copy(rendererPositionRef = null)
        }
    }
}
