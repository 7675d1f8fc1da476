/*
 * Opens a picked video in the editor. Work on the IO dispatcher resolves the source, either by a
 * cache lookup or by resolving and then copying it, and fills shared holders that the later steps
 * read. If a usable string and a positive progress value result, the view model stages it, records
 * a reference and applies an edit action built from the holders. Otherwise the picked entry is
 * cleared and a toast is shown. On cancellation, an unstaged partial entry is cleared and the
 * exception is rethrown.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.torvino.VidTrim.EditActivity
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openVideoContinuation(
    useCache: Boolean,
    isFileScheme: Boolean,
    sourceUri: Uri,
    appContext: Context,
    vm: EditorViewModel,
    fileName: String,
    pathSet: LinkedHashSet<String>,
    shouldCopy: Boolean,
    activity: EditActivity,
) {
    // The holders are written inside the IO tasks and read afterward, so they must exist before
    // any task runs and stay reachable from the cancellation handler.
    val sourceUriHolder = StateHolder()
    val durationHolder = StateHolder()
    val originalSizeHolder = StateHolder()
    val copiedSizeHolder = ProgressHolder()
    try {
        withContext(Dispatchers.IO, SuspendLambdaTask(appContext, pathSet, null, 9))
        if (useCache) {
            val resolvedFile = withContext(Dispatchers.IO, UriResolveTask(appContext, sourceUri, null, 2)) as ResolvedFile?
            if (resolvedFile != null) {
                sourceUriHolder.value = resolvedFile.uriString
                durationHolder.value = TimeFormatter.format(resolvedFile.firstPart, resolvedFile.secondPart)
            }
        } else {
            val resolvedUri = if (isFileScheme) {
                // Only a URI whose scheme is exactly "file" yields its path; any other scheme
                // gives null.
                if ("file" == sourceUri.scheme) sourceUri.path else null
            } else {
                val resolved = withContext(Dispatchers.IO, UriResolveTask(appContext, sourceUri, null, 3)) as Boolean
                // When the check returns false, the string comes from
                // EffectPreviewHelper.loadFromUri instead of the URI text.
                if (resolved) sourceUri.toString() else EffectPreviewHelper.loadFromUri(appContext, sourceUri)
            }
            sourceUriHolder.value = resolvedUri
            // The copy task runs only for a non-null string and fills the remaining holders.
            if (resolvedUri != null) {
                withContext(
                    Dispatchers.IO,
                    CopyFileTask(shouldCopy, copiedSizeHolder, activity, resolvedUri, durationHolder, originalSizeHolder, appContext, null),
                )
            }
        }
        val cached = sourceUriHolder.value as String?
        if (cached != null && (useCache || copiedSizeHolder.value > 0L)) {
            // Staging is skipped when the resolved string equals the original URI text.
            if (cached != sourceUri.toString()) {
                vm.stage(cached)
            }
            // For a file URI the path is stored, or an empty string if the path is null; otherwise
            // the full URI text.
            val stagedPath = if (isFileScheme) sourceUri.path ?: "" else sourceUri.toString()
            vm.putReference(cached, stagedPath)
            vm.applyEditAction(
                EditorAction(
                    copiedSizeHolder.value,
                    fileName,
                    vm,
                    cached,
                    durationHolder.value as TrackInfo?,
                    originalSizeHolder.value as ClipInfo?,
                ),
                3,
            )
            vm.reportSoundLeftOut(originalSizeHolder.value as ClipInfo?, durationHolder.value as TrackInfo?, cached)
        } else {
            if (!isFileScheme) {
                UiHelpers.clearPickedMediaEntry(appContext, cached)
            }
            Toast.makeText(appContext, com.torvino.VidTrim.R.string.cant_open_file, 0).show()
        }
    } catch (ex: CancellationException) {
        val partialUri = sourceUriHolder.value as String?
        if (!isFileScheme && partialUri != null && !vm.staged.contains(partialUri)) {
            UiHelpers.clearPickedMediaEntry(appContext, partialUri)
        }
        // Rethrowing lets coroutine cancellation keep propagating.
        throw ex
    }
}
