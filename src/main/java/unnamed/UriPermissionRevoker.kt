/*
 * Loads video info for a granted Uri permission while a helper job, launched first in the caller's
 * scope on the default dispatcher, passes the cancellation signal to callback.dispatch. The loaded
 * video is returned unchanged, and any failure from loading propagates to the caller.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.UriPermission
import android.os.CancellationSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UriPermissionRevoker(
    val context: Context,
    val resolver: ContentResolver,
    val permission: UriPermission,
    val session: RelativeDateFormatter,
    val signal: CancellationSignal,
    val callback: DispatcherHolder
)
{
    suspend fun run(scope: CoroutineScope): ChooserVideo?
    {
        val localJob = scope.launch(Dispatchers.Default) {
            callback.dispatch(signal)
        }

        // The helper job is cancelled whether loading succeeds or fails.
        return try {
            val video = VideoPermissionHelper.loadVideoInfo(
                context,
                resolver,
                permission,
                session,
                signal,
            )
            video
        } finally {
            localJob.cancel()
        }
    }
}
