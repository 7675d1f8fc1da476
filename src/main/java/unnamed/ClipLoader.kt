/*
 * Drives loading one picked clip into the editor. A file URI is used by its path. Other URIs are
 * first tested on the background dispatcher, and if they can't be used directly, they are resolved
 * and decoded while a pending ResultHolder sits in the view model's focus map under the clip
 * index. The resulting path is probed, then either handed to the view model to load or reported
 * through a failure action passed to jumpToPlayedSeek. Every storage step runs on the background
 * dispatcher, and the focus map changes only through compare-and-set loops.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import com.torvino.VidTrim.EditActivity
import com.torvino.VidTrim.R
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Loads one clip into the editor: resolves [uri] to a path, probes it, and then either opens it
 * or reports that it can't be opened or played.
 */
class ClipLoader(
    private val uri: Uri, private val viewModel: EditorViewModel, private val context: Context,
    private val clipIndex: Int, private val pendingSet: LinkedHashSet<Any>,
    private val handler: Handler, private val activity: EditActivity
) {


    suspend fun load(scope: CoroutineScope2) {

        // The caller's job goes on to DecodeCallback; it is null when the scope's context has no
        // entry for that key.
        val coroutineContext = scope.coroutineContext[Alignment2.KEY] as JobHandle2?

        val clipPath: String? = if (uri.scheme == "file") {
            // A file URI without a path gives null here, skips the resolver below and ends in the
            // can't-open failure.
            uri.path
        } else {
            val playable = CoroutineLauncher.withContext(
                BackgroundDispatcher.INSTANCE, UriResolveTask(context, uri, null, 1)
            ) as Boolean
            if (!playable) null else uri.toString()
        }
        // Only a non-file URI that can't be used directly goes through the resolver.
        val realPath: String? = if (clipPath == null && uri.scheme != "file") {

            val clipUri = ResultHolder(null)

            // The loop retries until no other update slips in between read and write. The current
            // map is copied rather than changed, so an empty map becomes a one-entry map and a
            // non-empty one becomes a copy with this clip's entry set.
            while (true) {
                val old = viewModel.focusState.value
                val new = if (old.isEmpty()) {
                    Collections.singletonMap(clipIndex, clipUri)
                } else {
                    LinkedHashMap(old).also { it[clipIndex] = clipUri }
                }
                if (viewModel.focusState.compareAndSet(old, new)) break
            }
            // A null ClipInfo leaves the duration at -1 and the mime type null for the decoder.
            val data = CoroutineLauncher.withContext(
                BackgroundDispatcher.INSTANCE, ClipResolver(context, pendingSet, clipUri, uri, null, 1)
            ) as ClipInfo?
            val durationUs = data?.durationUs ?: -1L
            val kitkatOptions = data?.mimeType

            // The start time is taken from the monotonic clock, so wall-clock changes don't skew
            // what DecodeCallback measures from it.
            val t0 = SystemClock.elapsedRealtime()
            val decodedPath = EffectPreviewHelper.decodeFromUri(
                context, uri, kitkatOptions,
                DecodeCallback(
                    coroutineContext, ProgressHolder(), durationUs, handler, clipUri, t0,
                    viewModel, clipIndex
                )
            ) as String?

            // Drop the clip's pending entry again; a decoded path is registered for the picked URI.
            while (true) {
                val old = viewModel.focusState.value
                // Registration runs only after the swap succeeds, so it happens once even if the
                // loop retries.
                if (viewModel.focusState.compareAndSet(old, MapUpdates.minusKey(clipIndex, old))) {
                    if (decodedPath != null) {
                        viewModel.registerPath(decodedPath)
                        viewModel.linkPathToUri(decodedPath, uri.toString())
                    }
                    break
                }
            }
            decodedPath
        } else clipPath

        // A null path means the picked URI couldn't be resolved — finalize the failure.
        if (realPath == null) {
            UiHelpers.clearPickedMediaEntry(context, realPath)
            EditorViewModel.jumpToPlayedSeek(viewModel, TimelineEditHandler(R.string.cant_open_file, clipIndex, null), 3)
            return
        }

        // The probe must yield info with a positive length and a non-null source; a missing probe
        // or missing info fails the same way as an unresolved path.
        val probe = CoroutineLauncher.withContext(
            BackgroundDispatcher.INSTANCE, FileInfoHelper(activity, realPath, null, 7)
        ) as? ProbeResult
        val info = probe?.info
        val clipBytes = info?.length ?: 0L
        if (probe == null || info == null || clipBytes <= 0L || info.source == null) {

            UiHelpers.clearPickedMediaEntry(context, realPath)
            EditorViewModel.jumpToPlayedSeek(viewModel, TimelineEditHandler(R.string.cant_open_file, clipIndex, null), 3)
            return
        }
        // Only a passing descriptor check opens the clip: the tap action is posted first, then the
        // view model loads it.
        if (CoroutineLauncher.withContext(
                BackgroundDispatcher.INSTANCE, FileDescriptorCheck(context, realPath, null, 1)
            ) as Boolean
        ) {
            EditorViewModel.jumpToPlayedSeek(
                viewModel, ClipTapAction(realPath, info, viewModel, probe.format, clipIndex, clipBytes.toInt()), 3
            )
            viewModel.loadWithEphemeralHandler(probe.format, info, realPath)
        } else {
            // Otherwise the fallback open's string result travels with the can't-play message.
            val pfd = CoroutineLauncher.withContext(
                BackgroundDispatcher.INSTANCE, FallbackOpen(context, uri, realPath, null, 0)
            ) as String?


            UiHelpers.clearPickedMediaEntry(context, realPath)
            EditorViewModel.jumpToPlayedSeek(viewModel, TimelineEditHandler(R.string.edit_clip_cant_play, clipIndex, pfd), 3)
        }
    }
}
