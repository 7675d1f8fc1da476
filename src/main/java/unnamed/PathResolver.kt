/*
 * Chooses a file path for a clip by one of two branches, selected by comparing the clip path with
 * the picked URI string. Each branch waits on a check that runs on the background dispatcher, and
 * yields null when that check fails.
 */
package unnamed

import android.content.Context

/**
 * Picks the path to use for a clip. When [clipPath] equals [pickedUriString], that is the path
 * held by [clipUri] once its background check passes; otherwise it is the path that
 * [PathPreparer] makes from [clipPath] once that path's background check passes. Returns null
 * when there is none.
 */
class PathResolver(
    private val pickedUriString: String,
    private val clipUri: ResultHolder?,
    private val appContext: Context
) {
    suspend operator fun invoke(clipPath: String, isFirstLocalClip: Boolean): String? {

        // The branch depends on exact string equality only.
        return if (pickedUriString == clipPath) {
            val clipUri = clipUri ?: return null
            val localPath =
                (clipUri.state.value as? ResolvedClip)?.path ?: return null
            val result = CoroutineLauncher.withContext(BackgroundDispatcher.INSTANCE, BitmapLoader(localPath, null, 1))
            // Only a result equal to true counts; false or null both give null.
            if (result == true) localPath else null
        } else {
            val result = CoroutineLauncher.withContext(
                BackgroundDispatcher.INSTANCE,
                FileDescriptorCheck(appContext, clipPath, null, 0)
            )
            // PathPreparer runs only after the check passes, back in the calling coroutine's
            // context.
            if (result == true) PathPreparer.prepare(appContext, clipPath, isFirstLocalClip) else null
        }
    }
}
