/*
 * Suspend helpers that do background work for the UI: they start a text input session, show
 * snackbars and route their results to callbacks, scroll the cursor into view, watch snapshot
 * state, and load values on the IO dispatcher into produced or mutable state. Most of them build a
 * task or handler object and pass it to a coroutine primitive such as launch, async, withContext,
 * snapshotFlow or a pointer detector, so the real work lives in those objects. The only state
 * shared here is the service's currentRequest, which runInputSession sets before input starts and
 * clears when it ends.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Never returns normally; the current request is cleared once the session ends.
internal suspend fun CoroutineScope.runInputSession(
    session: InputSession,
    requestListener: InputRequestListener?,
    service: InputServiceAdapter,
    positionSource: PositionSource
): Nothing {
    val imeController = imeControllerFactory(session.view)
    val request = TextInputRequest(session.view, PositionCallback(positionSource), imeController)
    // The handwriting watcher is launched only when stylus handwriting is supported, and it runs
    // in the receiver scope alongside the session.
    if (StylusHandwriting.supported) {
        launch(block = HandwritingWatcher(service, imeController))
    }
    // The listener sees the new request before it becomes the service's current request.
    requestListener?.onRequestCreated(request)
    service.currentRequest = request
    try {
        session.startInputMethod(request)
    } finally {
        service.currentRequest = null
    }
}

internal suspend fun showUndoSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String?,
    callbacks: SnackbarCallbacks,
    item: KeyedItem
) {
    val key = item.key
    // If showSnackbar throws, including on cancellation, onDismiss still runs before the rethrow,
    // so every path calls exactly one of onAction or onDismiss.
    val result = try {
        snackbarHostState.showSnackbar(message, actionLabel, duration = SnackbarDuration.Long)
    } catch (e: Throwable) {
        callbacks.onDismiss(key)
        throw e
    }
    if (result == SnackbarResult.ActionPerformed) {
        callbacks.onAction(key)
    } else {
        callbacks.onDismiss(key)
    }
}

internal suspend fun observeEditSession(
    session: TextFieldSession,
    state: MutableState<*>,
    value: EditValue,
    options: EditOptions,
    commands: EditCommands
) {
    // Collecting a snapshotFlow does not end on its own, so stopEditing runs when this coroutine
    // is cancelled or the collector throws.
    try {
        snapshotFlow(StateSnapshot(state)).collect(EditSessionCollector(session, value, options, commands))
    } finally {
        stopEditing(session)
    }
}

internal suspend fun revealCursor(
    requester: BoundsRequester,
    value: FieldValue,
    session: TextFieldSession,
    layoutHolder: LayoutHolder,
    offsetMapping: OffsetMapping
) {
    val spec = session.measureSpec
    val layout = layoutHolder.layout
    // The cursor is the end of the selection, mapped into display offsets.
    val offset = offsetMapping.toDisplayOffset(rangeEnd(value.selection))
    // For text "abc" and offset 3, the offset is past the last character, so boundsAt(2) is used
    // and the cursor sits at the end of the last character.
    val bounds = if (offset < layout.input.text.value.length) {
        layout.boundsAt(offset)
    } else if (offset != 0) {
        layout.boundsAt(offset - 1)
    } else {
        // Empty text: use the height of a default-sized line.
        val size = measureDefaultSize(spec.style, spec.density, spec.fonts, spec.sample)
        // The height comes from the low 32 bits of the packed size, and the width is fixed at 1.
        Bounds(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
    }
    requester.reveal(bounds)
}

internal suspend fun showRestoreSnackbar(
    target: EditTarget?,
    message: String?,
    snackbarHostState: SnackbarHostState,
    actionLabel: String?,
    controller: EditorController
) {
    // Nothing is shown without both a target and a message.
    if (target == null) return
    if (message == null) return
    when (snackbarHostState.showSnackbar(message, actionLabel, duration = SnackbarDuration.Long)) {
        SnackbarResult.Dismissed -> controller.dismissUndo()
        SnackbarResult.ActionPerformed -> {
            val repository = controller.repository ?: return
            val pending = controller.pendingUndo ?: return
            val current = controller.uiState.value.target
            // The pending undo is taken and cleared before the job starts, so a later call finds
            // null and returns early.
            controller.pendingUndo = null
            controller.updateState(ClearPendingUpdate())
            // The undo job runs in the repository's scope, so it is not tied to the coroutine that
            // showed the snackbar.
            repository.scope.launch(block = UndoJob(controller, pending, repository, current))
        }
    }
}

/**
 * Each entry gets its own concurrent check, and awaitAll returns the results in the map's
 * insertion order or fails if any check fails.
 */
internal suspend fun CoroutineScope.dropSourcesFor(
    toDrop: LinkedHashMap<String, Boolean>,
    resolver: SourceResolver,
    context: Context,
    allResolved: LinkedHashMap<String, Boolean>
) = toDrop.map { (key, enabled) ->
    async(block = SourceCheckTask(resolver, context, key, enabled, allResolved))
}.awaitAll()

internal suspend fun ProduceStateScope<String?>.loadProjectClipsMissing(
    context: Context,
    project: ProjectRef,
    resources: Resources
) {
    val counts = ProjectRepository.getInstance(context).countMissing(project.id, project.media)
    // Each part appears only when its count is positive or its flag is set. For 2 missing clips
    // plus a missing soundtrack, the two texts are joined with " · ". When nothing is missing, the
    // result is null, not an empty string.
    value = listOfNotNull(
        resources.getQuantityString(
            R.plurals.project_clips_missing, counts.clips, counts.clips
        ).takeIf { counts.clips > 0 },
        resources.getString(R.string.edit_soundtrack_missing).takeIf { counts.soundtrack },
        resources.getQuantityString(
            R.plurals.project_voice_takes_missing, counts.voiceTakes, counts.voiceTakes
        ).takeIf { counts.voiceTakes > 0 },
        resources.getString(R.string.layer_image_missing).takeIf { counts.pictures > 0 },
    ).joinToString(" · ")
        .ifEmpty { null }
}

internal suspend fun handleTaps(
    pointerScope: PointerScope,
    pressTracker: PressTracker,
    tapState: TapState,
    first: MutableState<*>,
    second: MutableState<*>
) {
    pointerScope.detectTaps(
        onPress = PressHandler(pressTracker, tapState),
        onTap = TapHandler(tapState, first, second)
    )
}

internal suspend fun CoroutineScope.trackGestures(
    pointerScope: PointerScope,
    target: GestureTarget,
    config: GestureConfig,
    feedback: GestureFeedback
) {
    // The receiver scope is passed so the handler can launch its own coroutines.
    pointerScope.forEachGesture(GestureHandler(this, target, config, feedback))
}

internal suspend fun followValueChanges(
    state: MutableState<*>,
    syncTarget: SyncTarget,
    syncOptions: SyncOptions,
    other: MutableState<*>,
    listener: SyncListener
) {
    // Shared with the handler so it can tell the first emission apart.
    val firstEmission = Ref.BooleanRef()
    // The flag starts true before collection so the handler can treat the first value differently;
    // collectLatest cancels a handler still running when a newer value arrives.
    firstEmission.element = true
    snapshotFlow(ValueSnapshot(state))
        .collectLatest(ValueChangeHandler(firstEmission, syncTarget, syncOptions, other, listener))
}

internal suspend fun ProduceStateScope<Pair<Boolean, Any?>>.loadWithFlag(
    context: Context,
    settings: ExportSettings
) {
    // The true flag marks loading as finished even when the loaded value is null.
    value = Pair(true, withContext(Dispatchers.IO, SettingsLoadTask(context, settings)))
}

internal suspend fun ProduceStateScope<Any?>.lookupValue(
    context: Context,
    key: String,
    source: LookupSource
) {
    value = withContext(Dispatchers.IO, LookupTask(context, key, source))
}

internal suspend fun trimVideoSource(
    result: MutableState<String?>,
    sourceUri: Uri,
    player: VideoPlayer,
    destPath: String
) {
    // The IO work finishes before the state is written, and the write happens back on the caller's
    // context.
    result.value = withContext(Dispatchers.IO, TrimSourceTask(sourceUri, player, destPath))
}
