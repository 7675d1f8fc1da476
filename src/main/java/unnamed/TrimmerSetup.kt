/*
 * Groups suspend helpers for a video trimmer screen that move data between a ProjectsViewModel or
 * the trimmer's view model and the UI. Screen setup first awaits, in order, any project restore,
 * source file preparation and a one-time clip import. It then builds the views and starts many
 * independent coroutines in the trimmer's lifecycleScope. Clip waveform samples are stored in
 * view-model state under pendingPosition, keyed by ClipRange. The other helpers serialize
 * overlapping calls to the newest one, and turn change signals into a stream of distinct values.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoTrimmer
import com.torvino.utils.TrimmerBar
import java.io.File
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TrimmerSetup {

    /**
     * First runs any pending event's save action, then duplicates original under newName into
     * target inside eventFlow. When a duplicate comes back, it records a ProjectEvent built from
     * target's id and name and the duplicate's id and data.
     */
    suspend fun deleteDuplicateCheck(
        projects: ProjectsViewModel,
        original: ProjectRef,
        newName: String,
        target: ProjectRef
    ) {
        projects.events.value?.let {
            // The slot is cleared before the action runs, so a later read of events no longer sees
            // this event.
            projects.events.value = null
            projects.runSaveAction(it)
        }
        // Stays null if eventFlow never runs the block or duplicateProject returns null, and then
        // no event is recorded.
        var result: DuplicateResult? = null
        projects.eventFlow("duplicate project ${original.id}") {
            result = projects.duplicateProject(original, newName, target)
        }
        // Copied to a val because a var captured by the lambda cannot be smart-cast after the null
        // check.
        val duplicated = result
        if (duplicated != null) {
            projects.addDeletedProject(
                ProjectEvent(target.id, duplicated.id, target.name, duplicated.data)
            )
        }
    }

    suspend fun runLatest(
        scope: CoroutineScope,
        factory: ValueFactory,
        active: AtomicReference<ActiveEntry?>,
        block: suspend (Any?) -> Any?
    ): Any? {
        // The entry pairs the caller's job with a value made by factory, and that value is what
        // block receives.
        val entry = ActiveEntry(scope.coroutineContext.job, factory.create(scope))
        // A newer call replaces the running one: cancel it and wait until it has finished.
        val previous = active.getAndSet(entry)
        if (previous != null) {
            previous.job.cancel()
            previous.job.join()
        }
        try {
            return block(entry.value)
        } finally {
            // Release the slot only while it still holds this call's entry.
            while (!active.compareAndSet(entry, null) && active.get() === entry) {}
        }
    }

    /**
     * Never returns normally: it emits the first read, then one value per change signal that
     * differs from the previous emission, until cancellation or a failure ends it.
     */
    suspend fun emitDistinctReads(collector: FlowCollector<Any?>, source: StateSource) {
        val reader = StateReader(18, false)
        reader.observer = StateObserver()
        // Has a buffer of one, and reader.read is given it so that changes can signal a re-read.
        val changes = Channel<Any>(1)
        try {
            var last = reader.read(changes, source)
            collector.emit(last)
            // Re-read after every change signal and emit only values that differ.
            while (true) {
                changes.receive()
                val next = reader.read(changes, source)
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
            }
        } catch (e: Throwable) {
            (reader.observer as ObserverHandle?)?.detach(changes)
            val handle = reader.observer as ObserverHandle?
            if (handle == null) {
                Failures.illegalState("Called dispose on a manager that has been disposed of")
            }
            handle!!.dispose()
            reader.observer = null
            throw e
        }
    }

    suspend fun setupTrimmer(
        trimmer: VideoTrimmer,
        sourceName: String?,
        bundle: Bundle?
    ) {
        val viewModel = trimmer.getViewModel()
        // Non-zero only with no projectId, a non-zero sourceLengthBytes and no scrubbing; for
        // example, projectId null, 5000 bytes and not scrubbing gives 5000.
        val sampleRate = if (viewModel.projectId != null || viewModel.sourceLengthBytes == 0L ||
            viewModel.isScrubbing) 0L else viewModel.sourceLengthBytes
        // A restore runs when that value is non-zero or a sourceName is given, and only if the
        // view model holds a project.
        if (sampleRate != 0L || sourceName != null) {
            val restoreViewModel = trimmer.getViewModel()
            val project = restoreViewModel.project
            if (project != null) {
                val applicationContext = trimmer.applicationContext
                // The restore runs once per view model; later calls wait for the same job.
                val restore = restoreViewModel.restoreJob
                    ?: restoreViewModel.viewModelScope.async {
                        restoreViewModel.restoreProject(sourceName, applicationContext, project)
                    }.also { restoreViewModel.restoreJob = it }
                restore.await()
            }
        }
        // Runs only when no source path is set yet but a copied input URI exists; the duration
        // read is moved to Dispatchers.IO.
        if (trimmer.sourcePath == null) {
            val uri = trimmer.copiedInputUri
            if (uri != null) {
                val path = trimmer.prepareSourceFile(uri)
                trimmer.sourcePath = path
                trimmer.sourceDuration = withContext(Dispatchers.IO) {
                    readDurationMs(path)
                }
            }
        }
        trimmer.sourcePath?.let { path ->
            trimmer.getViewModel().updateState({ it.withSourcePath(path) }, true)
        }
        trimmer.showSaveSheet()

        val clips = trimmer.clips
        // Runs at most once per view model, because clipsChecked is set before importing, and only
        // when sourceLengthBytes is 0.
        val importJob = if (clips != null && !trimmer.getViewModel().clipsChecked &&
            trimmer.getViewModel().sourceLengthBytes == 0L) {
            trimmer.getViewModel().clipsChecked = true
            // Skip clips that are already known, apart from those referenced by the current state.
            val known = trimmer.getViewModel().cachedItems().keys -
                trimmer.getViewModel().state.value.clipRefs.map { it.uri }
            trimmer.importUris(clips.filter { it.toString() !in known })
        } else {
            null
        }
        // Views and background work below start only after the import job has finished.
        importJob?.join()

        trimmer.setupAdView(R.id.adView)
        // Collected here before the IO coroutine starts, so the export uses the files referenced
        // at this point.
        val referencedFiles = trimmer.collectReferencedFiles()
        trimmer.lifecycleScope.launch(Dispatchers.IO) {
            trimmer.startExport(referencedFiles)
        }
        // Intent and path are read now, so the upload uses the values at launch time.
        val intent = trimmer.intent
        val path = trimmer.sourcePath
        trimmer.lifecycleScope.launch {
            trimmer.startUpload(intent, path)
        }
        trimmer.handler = Handler(Looper.getMainLooper())
        trimmer.positionUpdater = TrimmerTask(trimmer, 0)
        trimmer.playerView = CompositionVideoView(trimmer).apply {
            id = R.id.videoView
        }
        trimmer.trimmerView = VideoTrimmerView(trimmer).apply {
            View.inflate(context, R.layout.trimmer_view, this)
            currentPosText = findViewById(R.id.currentPosText)
            startPosText = findViewById(R.id.startPosText)
            endPosText = findViewById(R.id.endPosText)
            durationText = findViewById(R.id.durationText)
            val bar = findViewById<View>(R.id.trimmerBar) as TrimmerBar
            rangeBar = bar
            bar.setListener(TrimmerViewCallback(this, 18))
            id = R.id.trimmerView
            findViewById<View>(R.id.currentPosText).visibility = GONE
        }
        // Without a saved bundle showPreview is left unchanged; a bundle lacking the key yields
        // false.
        bundle?.let {
            trimmer.showPreview = it.getBoolean("wasPlaying")
        }
        trimmer.trimmerView.setListener(TrimmerCallback(trimmer, 19))
        trimmer.playerView.setOnPreparedListener(PlayerListener(trimmer, 0))
        trimmer.playerView.setOnCompletionListener(PlayerListener(trimmer, 1))
        trimmer.playerView.setOnErrorListener(PlayerListener(trimmer, 2))
        // A single snapshot feeds the formatter, speed and proStatus, so later state changes are
        // not applied by this code.
        val viewModelState = trimmer.getViewModel().state.value
        val selected = LinkedHashSet<Any>()
        trimmer.lifecycleScope.launch {
            trimmer.collectSelection(selected)
        }
        trimmer.outputFormatter.update(
            viewModelState.videoPath,
            viewModelState.clips,
            viewModelState.fileBytes,
            viewModelState.getClipTotalDurationMs()
        )
        (trimmer.outputFormatter.target as FormatTarget).speed =
            viewModelState.getActiveCropShape().speed
        trimmer.proStatus = viewModelState.songPositionMs
        trimmer.lifecycleScope.launch {
            trimmer.loadMetadata()
        }
        trimmer.lifecycleScope.launch {
            trimmer.loadThumbnails()
        }
        trimmer.lifecycleScope.launch {
            trimmer.loadWaveform()
        }
        trimmer.lifecycleScope.launch {
            trimmer.loadSoundtrack(viewModelState)
        }
        // Remove cached transition files older than one day.
        val cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L)
        val transitionsDir = File(trimmer.applicationContext.cacheDir, "join-transitions")
        // listFiles returns null when the directory is missing, and then nothing is deleted;
        // failed deletes are ignored.
        transitionsDir.listFiles()?.filter {
            it.lastModified() < cutoff
        }?.forEach { it.delete() }
        // One BooleanRef is shared by both flag loaders that follow.
        val numToCheck = Ref.BooleanRef()
        trimmer.lifecycleScope.launch {
            trimmer.loadFlag(numToCheck)
        }
        trimmer.lifecycleScope.launch {
            trimmer.loadFlagAgain(numToCheck)
        }
        trimmer.lifecycleScope.launch {
            trimmer.runStartup1()
        }
        trimmer.lifecycleScope.launch {
            trimmer.runStartup2()
        }
        trimmer.lifecycleScope.launch {
            trimmer.runStartup3()
        }
        trimmer.lifecycleScope.launch {
            trimmer.runStartup4()
        }
        trimmer.lifecycleScope.launch {
            trimmer.runStartup5()
        }
        trimmer.lifecycleScope.launch {
            trimmer.runStartup6()
        }
        trimmer.lifecycleScope.launch {
            trimmer.runStartup7()
        }
        // The source path and the clips loaders start only when their inputs exist.
        trimmer.sourcePath?.let { sourcePath ->
            trimmer.lifecycleScope.launch {
                trimmer.loadSourcePath(sourcePath)
            }
        }
        if (trimmer.clips != null) {
            trimmer.lifecycleScope.launch {
                trimmer.loadClipsAsync()
            }
        }
        trimmer.isTrialState.value = Purchases.isPurchased(trimmer).value()
        (trimmer.findViewById<ComposeView>(R.id.editContent)).setContent {
            trimmer.renderContent()
        }
    }

    /**
     * Does nothing for a null list; after a 300 ms pause, each clip without stored samples is read
     * and written into view-model state one at a time.
     */
    suspend fun importClips(trimmer: VideoTrimmer, clips: List<ClipRange>?) {
        val list = clips ?: return
        delay(300L)
        for (clip in list) {
            // Clips that already have samples are not read again.
            if (clip in trimmer.getViewModel().state.value.pendingPosition) {
                continue
            }
            val viewModel = trimmer.getViewModel()
            // Roughly one sample per 100 ms, limited to 16..4000 samples.
            val samples = WaveformReader.read(
                trimmer,
                clip.path,
                clip.start,
                clip.end,
                ((clip.end - clip.start) / 100L).toInt().coerceIn(16, 4000)
            )
            val stateFlow = viewModel.mutableState
            val value = stateFlow.value
            // With no clip list, every stored entry is dropped and only the new clip remains.
            val current = value.clipList() ?: emptyList()
            // Keep only entries of clips that are still present, then add the new one.
            val kept = LinkedHashMap<ClipRange, FloatArray>()
            // For example, stored A and B with only A still present keeps A, and adding C gives A
            // then C in insertion order.
            for (entry in value.pendingPosition.entries) {
                if (current.contains(entry.key)) {
                    kept[entry.key] = entry.value
                }
            }
            val updated: Map<ClipRange, FloatArray> = if (kept.isEmpty()) {
                Collections.singletonMap(clip, samples)
            } else {
                LinkedHashMap(kept).apply { put(clip, samples) }
            }
            // State is replaced with a copy rather than changed in place, so collectors of the
            // flow see one new value per clip.
            stateFlow.value = value.copy(pendingPosition = updated)
        }
    }
}
