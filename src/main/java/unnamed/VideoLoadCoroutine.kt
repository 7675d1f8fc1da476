/*
 * Opens a video from a Uri into the editor view model, and loads thumbnail frames for a loader
 * entry. openVideo turns the Uri into a path in one of three ways: it takes a file Uri's own path,
 * it uses the Uri string when an IO check passes, or it runs a resolution step while settings are
 * registered under the id in the view model's cacheIndex map. openResolvedPath then probes that
 * path on the IO dispatcher and applies either an insert or a cannot-open transform. loadFrames
 * runs on the entry's metadata dispatcher, emits at most eight frames and hands the retriever back
 * to the pool in a finally block.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoTrimmer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.coroutines.coroutineContext

class VideoLoadCoroutine {
    private suspend fun openResolvedPath(
        context: Context,
        vm: EditorViewModel,
        id: Int,
        path: String?,
        trimmer: VideoTrimmer,
    ) {
        val video = if (path == null) {
            null
        } else {
            withContext(Dispatchers.IO, VideoProbe(trimmer, path, null, 3))
        }
        val sz = if (video != null) {
            video.duration
        } else {
            0L
        }
        // An insert needs a path, a probe result, a positive duration and a non-null stream. If
        // any of these is missing, the code closes the path and dispatches the cant_open_file
        // message for the id instead.
        if (path != null && video != null && sz > 0L && video.stream != null) {
            vm.applyTransform(InsertGroup(0, id, sz.toInt(), path, video), false)
            return
        }
        CloseUtils.close(context, path)
        vm.applyTransform(ItemDispatch(R.string.cant_open_file, id), false)
    }

    suspend fun openVideo(
        uri: Uri,
        vm: EditorViewModel,
        context: Context,
        id: Int,
        set: LinkedHashSet<*>,
        handler: Handler,
        trimmer: VideoTrimmer,
    ) {
        val job = coroutineContext[Job]
        val path: String?
        if (uri.scheme == "file") {
            // A file Uri supplies its path directly. If that path is null, openResolvedPath
            // reports the file as unopenable.
            path = if ("file" == uri.scheme) uri.path else null
        } else if (withContext(Dispatchers.IO, ExportJob(context, uri, null, 3))) {
            path = uri.toString()
        } else {
            val nextBinding = ExportSettings(null)
            // Register the settings for this id while the source is resolved.
            do {
                // The map is copied on write and the update retries until compareAndSet succeeds,
                // so entries that other ids add at the same time are kept. An empty map becomes a
                // singleton map; otherwise a copy is made with this id added or replaced.
                val migrateRomColorSpaces = vm.cacheIndex.value
                val autoLabel = if (migrateRomColorSpaces.isEmpty()) {
                    Collections.singletonMap(id, nextBinding)
                } else {
                    LinkedHashMap(migrateRomColorSpaces).apply {
                        this[id] = nextBinding
                    }
                }
            } while (!vm.cacheIndex.compareAndSet(migrateRomColorSpaces, autoLabel))
            var resolvedPath: String? = null
            try {
            val info = withContext(Dispatchers.IO, FileInfoQuery(context, set, nextBinding, uri, null, 4))
            // A null query result gives a size hint of -1.
            val sizeHint = info?.size ?: -1L
            val startTime = SystemClock.elapsedRealtime()
            val name = info?.name
            val stem = PengingInsertRequest(job, ProgressRef(), sizeHint, handler, nextBinding, startTime, vm, id)
            val callback = EmptyCallback(26)
            val loader = GetVideoMetaData(context, uri, name, stem, 1)
            val appContext = context.applicationContext
            resolvedPath = PathResolver.resolve(ContextTask(appContext, callback, 14), loader)
            } finally {
            // Drop the registration again once resolution ends.
            while (true) {
                // Removal uses the same compare-and-set retry. Because this runs in finally, the
                // id is removed even if resolution throws or is cancelled. The path is staged and
                // referenced only when resolution returned one.
                val current = vm.cacheIndex.value
                if (vm.cacheIndex.compareAndSet(current, current - id)) {
                    if (resolvedPath != null) {
                        vm.stagePath(resolvedPath)
                        vm.addReference(resolvedPath, uri.toString())
                    }
                    break
                }
            }
            }
            // This is reached only when resolution returns normally; a null result takes
            // openResolvedPath's failure branch.
            path = resolvedPath
        }
        openResolvedPath(context, vm, id, path, trimmer)
    }

    suspend fun loadFrames(
        entry: LoaderEntry,
        holder: JobHolder,
        stillAlive: AliveCheck,
        emitFrame: FrameSink,
        source: RetrieverSource,
        retriever: CallbackKey,
        pool: RetrieverPool,
    ) {
        // One retriever is obtained here and shared by all eight frame requests.
        val metaDataRetriever = withContext(entry.metaDataDispatcher, DurationCall(source, null, 8))
        try {
            for (i in 0..<8) {
                val pendingInsert = try {
                    withContext(
                        entry.metaDataDispatcher,
                        SaveThumbnailJob(
                            retriever,
                            metaDataRetriever,
                            i,
                            null,
                            1
                        )
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops. Any other exception is
                    // printed and breaks the loop, so the remaining indices are skipped.
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    break
                }
                // A frame is skipped when it is null, when the entry's healthCheckJobHandle is no
                // longer the same object as holder.job, or when stillAlive returns false. In each
                // of these cases the loop still goes on to the next index.
                if (pendingInsert == null || entry.healthCheckJobHandle !== holder.job || !stillAlive.get()) {
                    continue
                }
                emitFrame.emit(i, pendingInsert)
            }
        } finally {
            // Release the retriever once loading ends.
            withContext(
                CleanupContext.DEFAULT + entry.metaDataDispatcher,
                CoroutineTask(pool, metaDataRetriever, null, 21)
            )
        }
    }
}
