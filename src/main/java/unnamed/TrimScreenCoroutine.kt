/*
 * Runs the trim editor's startup and two helper flows: a store review prompt and a message that
 * can offer an action. openEditor runs the draft work, waits for a project load, resolves the
 * input source, restores the session and adds pending clips, then hands off to setupEditor.
 * setupEditor builds the player and trimmer views, wires their listeners and launches many
 * lifecycle-scoped coroutines. The view model holds the shared state (loadJob, pendingUrisHandled,
 * projectId, store). Clip additions are joined before setupEditor, so it reads the store after
 * they have landed.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torvino.VidTrim.EditActivity
import com.torvino.VidTrim.R
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "askedAt" time is written before the review flow is launched, so it is recorded even if
 * launchReview later throws.
 */
private suspend fun CoroutineScope.requestAppReview(
    activity: ComponentActivity,
    prefs: SharedPreferences,
    segment: UserSegment,
    surfaceState: ReviewSurfaceState
) {
    try {
        val reviewManager = ProReviewHelper.requestManager(activity)
        val reviewInfo = reviewManager.requestReview()
        // The one-second wait is also a cancellation point; the lifecycle and offer check below
        // runs after it, so a screen paused during the wait gets no prompt.
        delay(1_000)
        // Only ask while the screen is still in front and no offer is showing
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) ||
            ProOfferShown.visible
        ) return
        prefs.edit { putLong("askedAt", System.currentTimeMillis()) }
        Analytics2.logEvent(
            activity, "vidtrim_review_requested",
            "segment" to segment.key,
            "surface" to (surfaceState.surface?.analyticsName() ?: "unknown")
        )
        reviewManager.launchReview(activity, reviewInfo)
    } catch (failure: CancellationException) {
        // Cancellation is rethrown so the generic catch below does not swallow coroutine
        // cancellation.
        throw failure
    } catch (failure: Exception) {
        // Any other failure, from requestReview or launchReview, is only logged, and the prompt is
        // skipped.
        Log.w("AppReview", "The review card could not be shown", failure)
    }
}

/**
 * With no callback or no actionKey, this shows a plain message. Otherwise it waits for the request
 * with a Long duration and calls onAction with the event payload only on ActionPerformed.
 */
private suspend fun Callback?.notifyOnAction(
    gate: RequestGate,
    actionKey: String?,
    message: String,
    actionLabel: String,
    event: DeleteNotice
) {
    val callback = this
    if (callback == null || actionKey == null) {
        gate.showMessage(message)
        return
    }
    val result = gate.requestWithOptions(
        GateRequest(message, actionLabel, null, actionKey, GateDuration.Long)
    )
    if (result == DismissReason.ActionPerformed) {
        callback.onAction(event.payload)
    }
}

private suspend fun EditActivity.openEditor(
    savedState: Bundle?,
    draftPath: String?,
    requestedPath: String?
) {
    val draft = if (draftPath != null) {
        // The same DraftTask runs again after the project load, with 3 instead of 4 as its last
        // argument.
        withContext(Dispatchers.IO, DraftTask(this, draftPath, null, 4))
    } else {
        null
    }
    val model = viewModel
    // A project id counts as 0 once a project is open or was discarded. For example, with an open
    // project, no path, no draft and no job, the load is skipped.
    val projectId = if (model.openProject != null || model.projectDiscarded) 0L else model.projectId
    if (projectId != 0L || requestedPath != null || draft != null || viewModel.loadJob != null) {
        val loader = viewModel
        // A draft takes precedence, so the requested path is passed as null when one exists.
        val path = if (draft == null) requestedPath else null
        val source = loader.source
        if (source != null) {
            val appContext = applicationContext
            // Reuse a load that is already running
            val job = loader.loadJob
                ?: loader.viewModelScope.async(
                    block = ProjectLoadTask(draft, loader, appContext, path, source, null)
                ).also { loader.loadJob = it }
            // await rethrows a failed load, which ends openEditor before the remaining setup runs.
            job.await()
        }
    }
    if (draftPath != null) {
        withContext(Dispatchers.IO, DraftTask(this, draftPath, null, 3))
    }
    loadSourceIfNeeded()
    sourcePath?.let { viewModel.dispatch(EditorEvent(it, 8)) }
    val importedUri = inputUri
        ?.takeIf { isImport && savedState == null }
        ?.toString()
    restoreSession(importedUri)

    val pending = pendingUris
    val addJob = if (pending != null && !viewModel.pendingUrisHandled && viewModel.projectId == 0L) {
        // The flag is set before adding, so pending URIs are added at most once per view model,
        // and only for projects without an id.
        viewModel.pendingUrisHandled = true
        // URIs are compared as strings against clip source keys and existing clip URIs, so
        // duplicates are dropped.
        val knownSources = viewModel.clipSources().keys +
            viewModel.store.state.value.clips.map { it.sourceUri }
        addClips(pending.filter { !knownSources.contains(it.toString()) })
    } else {
        null
    }
    // Joined so setupEditor sees the added clips.
    addJob?.join()
    setupEditor(savedState)
}

private suspend fun EditActivity.loadSourceIfNeeded() {
    // Without an input URI nothing happens; a non-import path and its length are resolved only
    // once, while sourcePath is still null.
    val uri = inputUri ?: return
    if (isImport) {
        importUri(uri)
    } else if (sourcePath == null) {
        val path = resolvePath(uri)
        sourcePath = path
        sourceLength = withContext(Dispatchers.IO, PathInfoTask(path, null, 2))
    }
}

private suspend fun EditActivity.setupEditor(savedInstanceState: Bundle?) {
    val state = viewModel.store.state.value
    setContentReady(
        if (state.clips.isEmpty()) state.restoredCount > 0 else state.visibleClips().isNotEmpty()
    )
    lifecycleScope.launch(block = EditorTask(this, null, 7))
    lifecycleScope.launch(block = EditorTask(this, null, 15))

    val model = viewModel
    val configuration = resources.configuration
    val wide = layoutClassOf(configuration) == LayoutClass.WIDE_LANDSCAPE
    model.isWideLandscape = wide
    // The clips panel opens only if no panel or sheet is already open, so restored UI is kept.
    if (wide && model.uiState.value.openPanel == null && model.activeSheet.value == null) {
        model.showPanel(EditorPanel.CLIPS)
    }
    prepareLayout()
    val restoredIds = collectRestoredIds()
    // Restored ids are collected here, then processed on the IO dispatcher.
    lifecycleScope.launch(Dispatchers.IO, block = RestoredIdsTask(this, restoredIds, null, 1))
    lifecycleScope.launch(block = EditorTask(this, null, 18))
    lifecycleScope.launch(block = IntentTask(this, intent, sourcePath, null))

    mainHandler = Handler(Looper.getMainLooper())
    tickRunnable = EditorRunnable(this, 0)

    videoView = EditorVideoView(this).apply {
        id = R.id.videoView
        setSoundSidecars(this@setupEditor::sidecarOf)
    }

    trimmerView = TrimmerView(this).apply {
        id = R.id.trimmerView
        findViewById<View>(R.id.currentPosText).visibility = View.GONE
        // 16 dp converted to pixels: at density 2.0 the inset is 32 px.
        setEdgeInset((16.0f * resources.displayMetrics.density).roundToInt())
    }

    savedInstanceState?.let {
        wasPlayingLastOnPause = it.getBoolean("wasPlaying")
    }

    // The views were assigned just above, so the non-null assertions hold here.
    trimmerView!!.setListener(TrimmerListener(this, 7))
    videoView!!.setOnPreparedListener(PlayerListener(this, 4))
    videoView!!.setOnCompletionListener(PlayerListener(this, 5))
    videoView!!.setOnSoundFailedListener(this::leaveOutFailedSound)
    videoView!!.setOnErrorListener(PlayerListener(this, 6))

    // This snapshot feeds the player configuration; store changes after this point are not applied
    // by these lines.
    val current = viewModel.store.state.value
    val seen = LinkedHashSet<String>()
    lifecycleScope.launch(block = PairedTask(this, seen, null, 21))
    playerConfig.configure(current.trackVolume, current.musicVolume, current.muteOriginal, current.fades())
    playerConfig.modeHolder.mode = current.playbackSettings().mode
    initialTimeline = current.initialTimeline
    lifecycleScope.launch(block = ViewModelTask(this, null, 1))
    lifecycleScope.launch(block = EditorTask(this, null, 3))
    lifecycleScope.launch(block = EditorTask(this, null, 4))
    lifecycleScope.launch(block = EditorTask(this, null, 5))
    lifecycleScope.launch(block = EditorTask(this, null, 6))
    lifecycleScope.launch(block = PairedTask(current, this, null, 22))

    // Clean up stale join transition cache files (older than 24 hours)
    val cutoff = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
    val transitionDir = java.io.File(applicationContext.cacheDir, "join-transitions")
    transitionDir.listFiles()?.forEach { file ->
        if (file.lastModified() < cutoff) {
            file.delete()
        }
    }

    // One gate instance is shared by both GateTask coroutines.
    val gate = LaunchGate()
    lifecycleScope.launch(block = GateTask(this, gate, null, 0))
    lifecycleScope.launch(block = GateTask(this, gate, null, 1))
    lifecycleScope.launch(block = EditorTask(this, null, 9))
    lifecycleScope.launch(block = EditorTask(this, null, 10))
    lifecycleScope.launch(block = EditorTask(this, null, 11))
    lifecycleScope.launch(block = EditorTask(this, null, 12))
    lifecycleScope.launch(block = EditorTask(this, null, 13))
    lifecycleScope.launch(block = EditorTask(this, null, 14))
    lifecycleScope.launch(block = EditorTask(this, null, 16))
    sourcePath?.let { path ->
        lifecycleScope.launch(block = SourceTask(this, path, null, 24))
    }
    if (pendingUris != null) {
        // This task is launched only when pending URIs were given.
        lifecycleScope.launch(block = EditorTask(this, null, 17))
    }

    proState.value = Entitlements.of(this).hasPro()

    // Compose content is set last, after the views, listeners and pro state are in place.
    findViewById<ComposeView>(R.id.editContent).setContent {
        EditorContent(this)
    }
}
