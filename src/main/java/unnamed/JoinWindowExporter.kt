/*
 * Builds and plays a joined preview window for the edit activity whenever a join request arrives.
 * A null request only updates the preview flags. A real request stops the player, transcodes the
 * clips into a fresh cache file, plays it or shows a toast, and then suspends until cancelled. The
 * file is deleted on the way out.
 */
package unnamed

import com.torvino.VidTrim.EditActivity
import com.torvino.VidTrim.R
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

class JoinWindowExporter(
    private val activity: EditActivity,
    private val x: BooleanHolder,
) {
    suspend fun run(value: JoinRequest?): Unit {
        // Resuming stays allowed only if it was allowed already, no request is present and the
        // previous call had none.
        activity.canResumePreview = activity.canResumePreview && value == null && !x.value
        if (x.value || value != null) activity.previewReady = false
        // x remembers whether this call had a request, which the next call reads.
        activity.viewModel().scheduleThumbnailRefresh(value != null); x.value = value != null
        // A null request ends here, after the flags are updated.
        value ?: return
        activity.playerView?.compositionPlayer?.stop()
        delay(300L)
        val exporter = BitmapLoader.DEFAULT
        val workspaceDir = activity.applicationContext.cacheDir.resolve("join-window")
        // Clearing the directory first leaves at most one window file in the cache.
        workspaceDir.deleteRecursively(); workspaceDir.mkdirs()
        // nanoTime keeps each output name distinct.
        val out = workspaceDir.resolve("window-" + System.nanoTime() + ".mp4")
        // The joined preview file is kept until this job is cancelled.
        try {
            val ctx = activity.applicationContext
            val settings = value.settings
            val clips = value.clips
            val clipIndex = value.clipIndex
            val mapper = activity.prepareClipMapper(settings, clips)
            val ok = exporter.transcodeToFile(ctx, settings, clips, clipIndex, out, false, mapper, activity::sidecarOf)
            activity.viewModel().scheduleThumbnailRefresh(false)
            // On success the file plays as a WINDOW preview. On failure a toast is shown instead.
            if (ok) activity.playerView?.startPlayer(out.path, PreviewKind.WINDOW, null, 1.0f, true, null, null)
            else activity.viewModel().showToast(R.string.edit_join_preview_failed)
            awaitCancellation()
        } finally {
            // Runs on cancellation or on an exception, so the output file does not outlive the
            // job.
            out.delete()
        }
    }
}
