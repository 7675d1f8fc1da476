/*
 * Opens a video from uri as a labelled state machine. resumeLabel records which step that may
 * suspend was started, and pathRef, sizeRef and durationRef carry the holders across suspensions.
 * Each start first awaits a ContextTask over recentFiles. It then gets a path in one of three
 * ways: importing the file through UriTask with mode 4, taking the path of a file-scheme uri when
 * forceReload is set, or probing with UriTask mode 5 and falling back to UriResolver.resolvePath.
 * A path that is not imported goes to VideoPrepareTask together with the size and duration
 * holders. A usable result is registered in repository and opened through OpenVideoAction;
 * otherwise a toast reports that the file cannot be opened.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoTrimmer
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

class VideoOpenCoroutine(
    @JvmField val isFile: Boolean,
    @JvmField val forceReload: Boolean,
    @JvmField val uri: Uri,
    @JvmField val context: Context,
    @JvmField val repository: EditorViewModel,
    @JvmField val title: String,
    @JvmField val recentFiles: LinkedHashSet<*>,
    @JvmField val preserveAudio: Boolean,
    @JvmField val trimmer: VideoTrimmer,
    completion: zp0?
) : vc5(2, completion), m52 {
    /**
     * Written before each suspension and read back when p is re-entered with a label from 1 to 5.
     */
    lateinit var pathRef: se4

    /**
     * Read back only for labels 2 to 5, and each of those labels is set after this holder is
     * written.
     */
    lateinit var sizeRef: se4

    lateinit var durationRef: re4

    /**
     * Holds the path holder while the probe or resolve step (labels 3 and 4) is pending, and is
     * set to null before label 5.
     */
    @JvmField
    var savedPathRef: se4? = null

    /**
     * 0 means a fresh start, and 1 to 5 mean the cleanup, import, probe, resolve and prepare steps
     * were started. Any other value makes p call lw1.u and return null.
     */
    @JvmField
    var resumeLabel: Byte = 0

    override fun j(scope: Any?, completion: Any?): Any? {
        return (m(completion as zp0, scope) as VideoOpenCoroutine).p(jy5.a)
    }

    override fun m(completion: zp0, value: Any?): zp0 {
        val audio = preserveAudio
        val videoTrimmer = trimmer
        return VideoOpenCoroutine(isFile, forceReload, uri, context, repository, title, recentFiles, audio, videoTrimmer, completion)
    }

    override fun p(result: Any?): Any? {
        val label = resumeLabel.toInt()
        val suspended = or0.COROUTINE_SUSPENDED
        val pathHolder: se4
        if (label == 0) {
            zga.H(result)
            pathHolder = se4()
        } else if (label in 1..5) {
            pathHolder = pathRef
        } else {
            lw1.u("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            // Which suspension result is being handled below.
            var point = label
            var value: Any? = result
            var pathReady = false
            var resolvedPath: String? = null
            val sizeHolder: se4
            val durationHolder: re4
            // Labels 0 and 1 go through the choice of path source. Labels 2 to 5 skip that choice,
            // restore the holders and handle their own result below.
            if (label == 0 || label == 1) {
                if (label == 0) {
                    val cleanupTask = ContextTask(context, recentFiles, null, 27.toByte())
                    pathRef = pathHolder
                    resumeLabel = 1
                    if (is7.U(t21.C, cleanupTask, this) === suspended) {
                        return suspended
                    }
                } else {
                    zga.H(result)
                }
                // The size and duration holders are created only after the cleanup step, so
                // resuming at label 1 also creates them.
                sizeHolder = se4()
                durationHolder = re4()
                if (isFile) {
                    val importTask = UriTask(context, uri, null, 4.toByte())
                    pathRef = pathHolder
                    sizeRef = sizeHolder
                    durationRef = durationHolder
                    resumeLabel = 2
                    value = is7.U(t21.C, importTask, this)
                    if (value === suspended) {
                        return suspended
                    }
                    point = 2
                } else if (forceReload) {
                    // forceReload needs no suspension. A file-scheme uri supplies its own path,
                    // while any other scheme leaves resolvedPath null and ends at the failure
                    // toast.
                    resolvedPath = if ("file" == uri.scheme) uri.path else null
                    pathReady = true
                } else {
                    val probeTask = UriTask(context, uri, null, 5.toByte())
                    pathRef = pathHolder
                    sizeRef = sizeHolder
                    durationRef = durationHolder
                    savedPathRef = pathHolder
                    resumeLabel = 3
                    value = is7.U(t21.C, probeTask, this)
                    if (value === suspended) {
                        return suspended
                    }
                    point = 3
                }
            } else {
                durationHolder = durationRef
                sizeHolder = sizeRef
                zga.H(result)
            }

            if (point == 3) {
                // A true probe result makes the uri's string form the path. A false result falls
                // back to resolvePath, which may suspend as label 4.
                if (value as Boolean) {
                    resolvedPath = uri.toString()
                    pathReady = true
                } else {
                    pathRef = pathHolder
                    sizeRef = sizeHolder
                    durationRef = durationHolder
                    savedPathRef = pathHolder
                    resumeLabel = 4
                    value = UriResolver.resolvePath(context, uri, this)
                    if (value === suspended) {
                        return suspended
                    }
                    point = 4
                }
            }
            // Reached either directly after resolvePath returns or on resumption with label 4. A
            // null result leaves the path null, so prepare is skipped.
            if (point == 4) {
                resolvedPath = value as String?
                pathReady = true
            }
            // Only the forceReload, probe and resolve results reach prepare. The import result at
            // point 2 skips it and sets the path and size itself.
            if (pathReady) {
                pathHolder.A = resolvedPath
                val preparedPath = pathHolder.A as String?
                if (preparedPath != null) {
                    val prepareTask = VideoPrepareTask(preserveAudio, durationHolder, trimmer, preparedPath, sizeHolder, null)
                    pathRef = pathHolder
                    sizeRef = sizeHolder
                    durationRef = durationHolder
                    savedPathRef = null
                    resumeLabel = 5
                    // If prepare suspends, resumption with label 5 matches none of the checks
                    // above and goes straight to the open check, using the holders restored from
                    // the fields.
                    if (is7.U(t21.C, prepareTask, this) === suspended) {
                        return suspended
                    }
                }
            }
            // The import result gives the path and size together. A null import leaves both unset,
            // so the open check fails.
            if (point == 2) {
                val imported = value as ImportedVideo?
                if (imported != null) {
                    pathHolder.A = imported.path
                    sizeHolder.A = VideoSizes.of(imported.width, imported.height)
                }
            }

            val openedPath = pathHolder.A as String?
            val unit = jy5.a
            // Imported files open regardless of duration. Other sources need durationHolder.A
            // above zero, so a prepared path with duration 0 counts as unopenable.
            if (openedPath != null && (isFile || durationHolder.A > 0L)) {
                // Only a path that differs from the uri string is tracked, for example one from
                // resolvePath. A path from a true probe equals the uri string and is not tracked.
                if (openedPath != uri.toString()) {
                    repository.trackPath(openedPath)
                }
                // For forceReload the reference source is the uri's path, or an empty string when
                // the uri has none; otherwise it is the full uri string.
                val sourcePath: String = if (forceReload) {
                    uri.path ?: ""
                } else {
                    uri.toString()
                }
                repository.addReference(openedPath, sourcePath)
                val videoTitle = title
                val duration = durationHolder.A
                val size = sizeHolder.A as VideoSize?
                repository.runAction(OpenVideoAction(duration, videoTitle, repository, openedPath, size), false)
                return unit
            }
            // On failure the path, which may be null, goes to fetchContentCleanup, except under
            // forceReload, where the path came straight from the uri.
            if (!forceReload) {
                ProjectRepository.fetchContentCleanup(context, openedPath)
            }
            Toast.makeText(context, R.string.cant_open_file, Toast.LENGTH_SHORT).show()
            return unit
        } catch (e: CancellationException) {
            // Clean up the resolved path on cancellation unless the view model tracks it.
            val path = pathHolder.A as String?
            if (!forceReload && path != null && !repository.removedIds.contains(path)) {
                ProjectRepository.fetchContentCleanup(context, path)
            }
            // Only CancellationException is caught, and it is rethrown after the cleanup so the
            // cancellation still reaches the caller.
            throw e
        }
    }
}
