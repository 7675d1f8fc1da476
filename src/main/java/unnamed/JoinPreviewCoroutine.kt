package unnamed

import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoTrimmer
import java.io.File
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/**
 * Reacts to the selected join window. Without a selection it only updates the
 * trimmer's flags. With one it stops the current preview, renders the window
 * into a fresh file in the cache and loads it for playback; the file is kept
 * until the collection is cancelled and then deleted.
 */
internal class JoinPreviewCoroutine(
    private val trimmer: VideoTrimmer,
    private val trimState: VideoState,
) : suspend (JoinWindow?) -> Unit {

    override suspend fun invoke(selection: JoinWindow?) {
        // This can only clear audioOnlySession, never set it; it stays true only while nothing is
        // selected and no join runs.
        trimmer.audioOnlySession = trimmer.audioOnlySession && selection == null && !trimState.joining
        if (trimState.joining || selection != null) {
            trimmer.showPreview = false
        }
        trimmer.getViewModel().setVoiceMode(selection != null)
        trimState.joining = selection != null
        if (selection == null) return

        trimmer.previewPlayer?.compositionPlayer?.stop()
        delay(300L)

        val dir = File(trimmer.applicationContext.cacheDir, "join-window")
        // Clears earlier renders left in the directory before writing a new one.
        dir.deleteRecursively()
        dir.mkdirs()
        // nanoTime keeps each render's name distinct.
        val file = File(dir, "window-${System.nanoTime()}.mp4")
        try {
            val exporter = JoinExporter
            val context = trimmer.applicationContext
            val onProgress = trimmer.createProgressHandler(selection.source, selection.clips)
            val exported = exporter.export(
                context, selection.source, selection.clips, selection.index, file, false, onProgress
            )
            // Voice mode goes off once export returns, whether it succeeded or not.
            trimmer.getViewModel().setVoiceMode(false)
            if (exported) {
                trimmer.previewPlayer?.load(file.path, LoadMode.Default, null, 1.0f, true, null)
            } else {
                trimmer.getViewModel().showError(R.string.edit_join_preview_failed)
            }
            // Keep the rendered file alive until this collection is cancelled.
            awaitCancellation()
        } finally {
            // Runs on cancellation or when export throws, so the rendered file never outlives this
            // call.
            file.delete()
        }
    }
}
